/*
 * Controls live sessions: start, stop and restart suspend and return Result, isLiveActive and
 * disconnectLive are synchronous, and updateLiveMembers suspends with no result.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.CwLiveStart

interface PelnorelLiveRepository {

    suspend fun startLive(roomId: String, isVideo: Boolean): Result<CwLiveStart>
    suspend fun stopLive(roomId: String): Result<Unit>
    fun isLiveActive(): Boolean
    fun disconnectLive()
    suspend fun updateLiveMembers(roomId: Long, members: List<*>, stubMode: Boolean)
    suspend fun restartLive(roomId: Long, liveStart: CwLiveStart): Result<CwLiveStart>
}
