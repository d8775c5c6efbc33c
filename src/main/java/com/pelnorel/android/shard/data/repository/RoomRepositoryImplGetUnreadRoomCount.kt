package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class RoomRepositoryImplGetUnreadRoomCount(private val repository: RoomRepositoryImpl) {

    /**
     * Counts rooms with at least one unread message. The filter is passed as a raw WHERE clause.
     */
    operator fun invoke(): Int = ((repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl).getRoomCount("WHERE unreadCount >= 1")
}
