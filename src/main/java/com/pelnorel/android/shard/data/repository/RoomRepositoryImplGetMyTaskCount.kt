package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class RoomRepositoryImplGetMyTaskCount(private val repository: RoomRepositoryImpl) {

    /**
     * Any other roomDao or data store implementation makes these casts throw ClassCastException
     * instead of returning a count.
     */
    operator fun invoke(): Int = ((repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl).getMyTaskCount()
}
