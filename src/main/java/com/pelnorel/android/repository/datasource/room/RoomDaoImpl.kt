/*
 * Converts between the domain Room and the stored RoomData and forwards each call to the room data
 * store. Writes go from Room through toRoomData to the store, and reads come back as RoomData and
 * pass through toRoom, with Room.EMPTY standing in for a missing room. Ids reach the store as
 * decimal strings.
 */
package com.pelnorel.android.repository.datasource.room

import android.content.ContentValues
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.domain.model.Room
import java.util.AbstractCollection

class RoomDaoImpl(
    val roomDataStore: RoomDataStore
) : RoomDao {

    override fun saveRoom(room: Room?) {
        (roomDataStore as RoomDataStoreImpl).add(room?.toRoomData())
    }

    /**
     * A null collection is passed on as null; otherwise each Room is converted into a new
     * ArrayList, the type addAll takes.
     */
    override fun saveRooms(rooms: Collection<Room>?){
        (roomDataStore as RoomDataStoreImpl).addAll(rooms?.mapTo(ArrayList()) { it.toRoomData() })
    }

    /**
     * A null result from getRoomById becomes Room.EMPTY, so callers never receive null.
     */
    override fun getRoom(id: Long) =
        (roomDataStore as RoomDataStoreImpl).getRoomById("$id")?.toRoom()
            ?: Room.EMPTY

    fun getAllRooms(): ArrayList<Room> =
        (roomDataStore as RoomDataStoreImpl)
            .getRoomsWhere()
            .map { it.toRoom() } as ArrayList<Room>

    /**
     * Keeps rooms with at least one unread message: unreadCount 3 is included, 0 is not.
     */
    fun getUnreadRooms(): ArrayList<Room> =
        (roomDataStore as RoomDataStoreImpl)
            .getRoomsWhere(where = "WHERE unreadCount >= 1")
            .map { it.toRoom() } as ArrayList<Room>

    /**
     * Each Long id becomes its decimal string, so 42 becomes "42"; a null collection is passed on
     * as null.
     */
    fun deleteRooms(ids: AbstractCollection<Long>?) {
        (roomDataStore as RoomDataStoreImpl).removeAllByIds(ids?.mapTo(ArrayList()) { "$it" })
    }

    /**
     * ドラフトがある場合は1, 無い場合は0
     */
    override fun updateHasDraftMessage(id: Long, hasDraftMessage: Boolean) {
        // Only the hasDraftMessage column is sent, so draftMessage and every other column stay as
        // stored.
        val values = ContentValues()
        // Stored as 1 or 0 because fromCursor reads flags back with getInt == 1, so true is
        // written as 1 and read back as true.
        values.put("hasDraftMessage", if (hasDraftMessage) 1 else 0)
        (roomDataStore as RoomDataStoreImpl).update("$id", values)
    }
}
