package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

/**
 * Holds the live repository but declares no members of its own.
 */
class ConfirmPelnorelLiveLeavingUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) :
ConfirmPelnorelLiveLeavingUseCase
