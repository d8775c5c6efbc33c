package com.pelnorel.android.domain.repository

import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

interface RoomRepository {

    /**
     * Throws ClassCastException unless this is a RoomRepositoryImpl, and always passes false.
     */
    suspend fun getRoom(roomId: Long) = (this as RoomRepositoryImpl).startDirectChat(roomId, false)
}
