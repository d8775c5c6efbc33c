/*
 * Declares one suspend call that takes a room id and a video flag and returns a CwLiveStart inside
 * a Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.CwLiveStart

interface FetchPelnorelLiveJoinableUseCase {
    suspend fun execute(roomId: String, videoEnabled: Boolean): Result<CwLiveStart>
}
