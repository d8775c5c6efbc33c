/*
 * Returns every stored room by casting the repository's room DAO to RoomDaoImpl and calling
 * getAllRooms.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

import com.pelnorel.android.domain.model.Room

internal class GetDefaultRoomsAction(private val repository: RoomRepositoryImpl) {
    suspend operator fun invoke(): List<Room> {
        return (repository.roomDao as RoomDaoImpl).getAllRooms()
    }
}
