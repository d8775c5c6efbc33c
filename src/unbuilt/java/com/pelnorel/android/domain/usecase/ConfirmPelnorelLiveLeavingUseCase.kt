package com.pelnorel.android.domain.usecase

/**
 * Declares no members, so code typed as ConfirmPelnorelLiveLeavingUseCase can call nothing on it.
 */
interface ConfirmPelnorelLiveLeavingUseCase
