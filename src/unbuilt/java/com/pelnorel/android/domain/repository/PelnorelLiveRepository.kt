package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.CwLiveStart
import kotlinx.serialization.json.JsonObject

interface PelnorelLiveRepository {
    suspend fun fetchPelnorelLiveJoinable(roomId: String, isTalk: Boolean): Result<JsonObject>
    suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, from: CwLiveStart): Result<JsonObject>
    suspend fun receivePelnorelLive(liveId: String): Result<Any?>
    suspend fun startPelnorelLive(roomId: Long, keys: List<Long>, isTalk: Boolean): Result<String>
}
