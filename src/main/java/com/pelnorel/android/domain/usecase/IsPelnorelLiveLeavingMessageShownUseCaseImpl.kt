/*
 * Each invoke returns PelnorelLiveRepository.isLiveLeavingMessageShown() directly, with no caching
 * or extra logic.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PelnorelLiveRepository

class IsPelnorelLiveLeavingMessageShownUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : IsPelnorelLiveLeavingMessageShownUseCase {
    override fun invoke() = pelnorelLiveRepository.isLiveLeavingMessageShown()
}
