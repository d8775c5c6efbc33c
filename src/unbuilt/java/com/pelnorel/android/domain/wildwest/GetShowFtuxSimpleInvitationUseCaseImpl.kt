package com.pelnorel.android.domain.wildwest

internal class GetShowFtuxSimpleInvitationUseCaseImpl(
    private val repository: WildWestRepository
) : GetShowFtuxSimpleInvitationUseCase
