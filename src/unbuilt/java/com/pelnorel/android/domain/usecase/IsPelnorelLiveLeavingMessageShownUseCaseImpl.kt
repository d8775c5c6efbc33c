package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

@Suppress("UnusedPrivateProperty")
class IsPelnorelLiveLeavingMessageShownUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : IsPelnorelLiveLeavingMessageShownUseCase
