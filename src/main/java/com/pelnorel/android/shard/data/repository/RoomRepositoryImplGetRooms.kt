/*
 * Finds the rooms for a room list filter: the filter's mode selects a query, which runs either on
 * the room DAO itself or on the data store behind it, and each stored row is turned into a Room
 * with toRoom. The filter and the repository are given once, at construction, and each call to
 * invoke reads them afresh and reports a bad mode or a missing category id as a failure Result.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.domain.model.Category
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.repository.datasource.category.CategoryRepositoryImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class RoomRepositoryImplGetRooms(
    private val filterInfo: RoomFilterInfo,
    private val repository: RoomRepositoryImpl
) {

    /**
     * Each mode maps to one fixed query. Mode 6 and any value outside 0..9 go to else and give a
     * failure, not an exception.
     */
    operator fun invoke(): Result<List<Room>> {
        // Copied to a local so that mode 5 can use it as non-null after its null check.
        val categoryId = filterInfo.categoryId
        val rooms = when (filterInfo.mode) {
            // Modes 0 and 1 call the DAO's own query methods; the other modes build their query on
            // the data store.
            0 -> {
                (repository.roomDao as RoomDaoImpl).getAllRooms()
            }

            1 -> {
                (repository.roomDao as RoomDaoImpl).getUnreadRooms()
            }

            2 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                // The clause is passed with its WHERE keyword; a room with mentionCount 3 is kept
                // and one with 0 is not.
                roomData.getRoomsWhere(
                    "WHERE mentionCount >= 1"
                ).map { it.toRoom() }
            }

            3 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                roomData.getRoomsWhere(
                    "WHERE myTaskCount >= 1"
                ).map { it.toRoom() }
            }

            4 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                roomData.getRoomsWhere(
                    "WHERE hasDraftMessage == 1"
                ).map { it.toRoom() }
            }

            // Only mode 5 uses categoryId. A null id is a failure, but an id with no stored
            // category is an empty success.
            5 -> {
                if (categoryId == null) return Result.failure(
                    IllegalArgumentException("category is null")
                )
                val category = (repository.categoryRepository as CategoryRepositoryImpl)
                    .dataSource.findCategory(categoryId)?.let { entity ->
                        Category().apply {
                            this.id = entity.id
                            this.name = entity.name
                            // Null ids are dropped, so stored ids [5, null, 9] give items [5, 9].
                            this.items = entity.roomIds.filterNotNull().toMutableList()
                        }
                    } ?: return Result.success(emptyList())
                // The category's items are room ids, matched below against the _id column.
                val rooms = category.items.map { it.toString() }
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                // Those ids are compared as strings, so items [5, 9] query _id against "5" and
                // "9".
                roomData.getRooms(
                    "_id", rooms, true
                ).map { it.toRoom() }
            }

            7 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                // Modes 7 and 8 split rooms by roomType 1 and 0; a room with any other roomType is
                // in neither list.
                roomData.getRoomsWhere(
                    "WHERE roomType == 1"
                ).map { it.toRoom() }
            }

            8 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                roomData.getRoomsWhere(
                    "WHERE roomType == 0"
                ).map { it.toRoom() }
            }

            9 -> {
                val roomData =
                    (repository.roomDao as RoomDaoImpl).roomDataStore as RoomDataStoreImpl
                // In SQLite = and == compare alike, so this matches rows whose mute is 1 just as
                // the clauses above do.
                roomData.getRoomsWhere(
                    "WHERE mute = 1"
                ).map { it.toRoom() }
            }

            else -> return Result.failure(
                IllegalArgumentException(
                    "Invalid mode: ${filterInfo.mode}"
                )
            )
        }

        // A failed cast in any branch throws ClassCastException instead of becoming a failure
        // Result.
        return Result.success(rooms)
    }
}
