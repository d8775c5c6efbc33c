package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxSimpleInvitationUseCaseImpl(
    internal val repository: WildWestRepository
) : UpdateShowFtuxSimpleInvitationUseCase
