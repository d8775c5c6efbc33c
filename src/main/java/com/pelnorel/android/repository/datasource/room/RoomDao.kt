/*
 * Declares room reads and writes keyed by a Long id, implemented by RoomDaoImpl over a
 * RoomDataStore.
 */
package com.pelnorel.android.repository.datasource.room

import com.pelnorel.android.domain.model.Room

interface RoomDao {
    fun getRoom(id: Long): Room
    fun saveRoom(room: Room?)
    fun saveRooms(rooms: Collection<Room>?)
    fun updateHasDraftMessage(id: Long, hasDraftMessage: Boolean)
}
