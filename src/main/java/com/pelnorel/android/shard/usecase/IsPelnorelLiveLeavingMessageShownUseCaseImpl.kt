/*
 * Treats the leaving message as shown exactly when the repository reports the live as active, and
 * does not suspend.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository

class IsPelnorelLiveLeavingMessageShownUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : IsPelnorelLiveLeavingMessageShownUseCase {
    override fun isLeavingMessageShown(): Boolean {
        return pelnorelLiveRepository.isLiveActive()
    }
}
