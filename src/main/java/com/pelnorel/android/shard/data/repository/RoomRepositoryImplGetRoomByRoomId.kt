package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class RoomRepositoryImplGetRoomByRoomId(
    private val repository: RoomRepositoryImpl,
    private val roomId: Long
) {

    /**
     * Returns null when no room matches roomId. Throws if roomDao is not a RoomDaoImpl.
     */
    operator fun invoke(): Room? = (repository.roomDao as RoomDaoImpl).getRoom(roomId)
}
