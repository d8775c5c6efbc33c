/*
 * Gets the live video limit by calling the repository's restartLive with the given room id and
 * CwLiveStart.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository
import com.pelnorel.android.shard.model.CwLiveStart

class FetchPelnorelLiveVideoLimitUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : FetchPelnorelLiveVideoLimitUseCase {
    override suspend fun fetchLiveVideoLimit(
        roomId: Long,
        start: CwLiveStart
    ): Result<CwLiveStart> {
        // The repository's Result is returned as is, so a failure there reaches the caller without
        // change.
        return pelnorelLiveRepository.restartLive(
            roomId,
            start
        )
    }

}
