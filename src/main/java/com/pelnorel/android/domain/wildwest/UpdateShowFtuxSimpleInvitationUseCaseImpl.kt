package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxSimpleInvitationUseCaseImpl(
    private val wildWestRepository: WildWestRepository
) : UpdateShowFtuxSimpleInvitationUseCase
