package com.pelnorel.android.domain.usecase

/**
 * Records whether the message shown when leaving the call screen has been shown.
 */
interface ConfirmPelnorelLiveLeavingUseCase {
    operator fun invoke(shown: Boolean)
}
