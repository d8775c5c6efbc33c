/*
 * Contract that takes a room id and a video-muted flag and yields a CwLiveStart result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.CwLiveStart

interface FetchPelnorelLiveJoinableUseCase {
    suspend fun fetchPelnorelLiveJoinable(roomId: String, videoMuted: Boolean): Result<CwLiveStart>
}
