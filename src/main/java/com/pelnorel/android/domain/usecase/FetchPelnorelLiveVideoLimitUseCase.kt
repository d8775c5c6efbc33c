/*
 * Contract that takes a room id and an existing CwLiveStart and returns a CwLiveStart result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.CwLiveStart

interface FetchPelnorelLiveVideoLimitUseCase {
    suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, start: CwLiveStart): Result<CwLiveStart>
}
