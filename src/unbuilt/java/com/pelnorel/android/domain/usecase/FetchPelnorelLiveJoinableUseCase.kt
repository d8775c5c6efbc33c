package com.pelnorel.android.domain.usecase

import kotlinx.serialization.json.JsonObject

interface FetchPelnorelLiveJoinableUseCase {
    suspend fun fetchPelnorelLiveJoinable(roomId: String, videoMuted: Boolean): Result<JsonObject>
}
