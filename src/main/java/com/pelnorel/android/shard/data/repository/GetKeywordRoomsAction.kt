package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

internal class GetKeywordRoomsAction(
    private val repository: RoomRepositoryImpl,
    private val keyword: String
) {
    suspend operator fun invoke(): List<Room> {
        // Search the local data store and map each stored entry to a domain room
        val roomDao = repository.roomDao as RoomDaoImpl
        return roomDao.roomDataStore.searchRooms(keyword).map { it.toRoom() }
    }
}
