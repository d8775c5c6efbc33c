/*
 * Implements the use case by passing the id to the live repository's stopLive and returning its
 * Result unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository

class ReceivePelnorelLiveUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository,
) : ReceivePelnorelLiveUseCase {
    override suspend fun execute(id: String): Result<Unit> {
        return pelnorelLiveRepository.stopLive(id)
    }
}
