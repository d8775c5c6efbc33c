/*
 * Delegates to the live repository's startLive, passing the room id and video flag through
 * unchanged and returning its Result with no checks or mapping of its own.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PelnorelLiveRepository
import com.pelnorel.android.shard.model.CwLiveStart

class FetchPelnorelLiveJoinableUseCaseImpl(private val pelnorelLiveRepository: PelnorelLiveRepository) :
    FetchPelnorelLiveJoinableUseCase {

    override suspend fun execute(
        roomId: String,
        videoEnabled: Boolean,
    ): Result<CwLiveStart> {
        return pelnorelLiveRepository.startLive(roomId, videoEnabled)
    }
}
