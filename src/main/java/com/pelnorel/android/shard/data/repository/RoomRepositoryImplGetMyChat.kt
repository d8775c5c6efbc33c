package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class RoomRepositoryImplGetMyChat(private val repository: RoomRepositoryImpl) {

    /**
     * Returns the first stored room whose roomType is 2, or null when there is none. Needs roomDao
     * to be a RoomDaoImpl backed by a RoomDataStoreImpl.
     */
    operator fun invoke(): Room? {
        val roomData = (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
        return roomData.getRoomsWhere(
            "WHERE roomType == 2"
        ).firstOrNull()?.toRoom()
    }
}
