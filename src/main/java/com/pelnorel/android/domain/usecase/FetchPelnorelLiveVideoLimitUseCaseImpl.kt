/*
 * Passes the room id and the start value straight to the live repository's video limit call and
 * returns its Result as is, with nothing added here.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.repository.PelnorelLiveRepository

internal class FetchPelnorelLiveVideoLimitUseCaseImpl(
    private val pelnorelLiveRepository: PelnorelLiveRepository
) : FetchPelnorelLiveVideoLimitUseCase {
    override suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, start: CwLiveStart) =
        pelnorelLiveRepository.fetchPelnorelLiveVideoLimit(roomId, start)
}
