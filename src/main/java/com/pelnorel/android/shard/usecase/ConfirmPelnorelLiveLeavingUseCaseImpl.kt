/*
 * Confirming leaving calls PelnorelLiveRepository.disconnectLive() synchronously. Nothing is
 * returned, and no exception is caught.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository

class ConfirmPelnorelLiveLeavingUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : ConfirmPelnorelLiveLeavingUseCase {
    override fun confirmLeaving() {
        pelnorelLiveRepository.disconnectLive()
    }
}
