/*
 * Declares a suspending call that takes a room id and a CwLiveStart and returns a CwLiveStart in a
 * Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.CwLiveStart

interface FetchPelnorelLiveVideoLimitUseCase {
    suspend fun fetchLiveVideoLimit(
        roomId: Long,
        start: CwLiveStart
    ): Result<CwLiveStart>
}
