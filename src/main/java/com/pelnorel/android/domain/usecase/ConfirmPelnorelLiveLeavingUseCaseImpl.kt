/*
 * Records the leaving-message flag by passing it straight to
 * PelnorelLiveRepository.setLiveLeavingMessageShown; the invoke operator lets callers call an
 * instance like a function.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

class ConfirmPelnorelLiveLeavingUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : ConfirmPelnorelLiveLeavingUseCase {
    override fun invoke(shown: Boolean) = pelnorelLiveRepository.setLiveLeavingMessageShown(shown)
}
