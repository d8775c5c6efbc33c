/*
 * Live session calls for rooms: joinability checks, starting, receiving and video limits, each
 * returning a Result, plus a leaving-message flag.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.CwLiveStart

interface PelnorelLiveRepository {
    suspend fun fetchPelnorelLiveJoinable(roomId: String, isTalk: Boolean): Result<CwLiveStart>
    /**
     * Takes an earlier CwLiveStart as input and returns a new CwLiveStart for the room.
     */
    suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, from: CwLiveStart): Result<CwLiveStart>
    suspend fun receivePelnorelLive(liveId: String): Result<Any?>
    suspend fun startPelnorelLive(roomId: Long, keys: List<Long>, isTalk: Boolean): Result<CwLiveStart>
    fun isLiveLeavingMessageShown(): Boolean
    fun setLiveLeavingMessageShown(shown: Boolean)
}
