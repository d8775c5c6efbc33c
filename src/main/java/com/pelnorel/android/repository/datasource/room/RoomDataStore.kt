/*
 * Declares the operations on stored room rows, taking room ids as strings. RoomDaoImpl converts
 * Long ids with "$id" before calling.
 */
package com.pelnorel.android.repository.datasource.room

import android.content.ContentValues
import com.pelnorel.android.repository.datasource.room.RoomData

interface RoomDataStore {
    fun add(room: RoomData?)
    fun addAll(roomList: ArrayList<RoomData>?)
    fun clear()
    fun getMyTaskCount(): Int
    fun getRoomByDirectChatAccountId(directChatAccountId: String): RoomData?
    fun getRoomById(id: String): RoomData?
    fun getRoomCount(where: String): Int
    fun getRooms(condition: String, ids: Collection<String>, sorted: Boolean): ArrayList<RoomData>
    fun removeAllByIds(ids: ArrayList<String>?)
    fun searchRooms(originalQuery: String): ArrayList<RoomData>
    /**
     * RoomDaoImpl passes values keyed by column name, for example hasDraftMessage set to 1.
     */
    fun update(id: String, values: ContentValues)
}
