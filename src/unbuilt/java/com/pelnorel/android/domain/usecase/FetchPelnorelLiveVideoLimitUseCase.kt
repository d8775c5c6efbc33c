package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.CwLiveStart
import kotlinx.serialization.json.JsonObject

interface FetchPelnorelLiveVideoLimitUseCase {
    suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, start: CwLiveStart): Result<JsonObject>
}
