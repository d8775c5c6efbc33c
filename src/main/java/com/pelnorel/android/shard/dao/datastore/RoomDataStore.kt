/*
 * Stores chat rooms in the rooms table and reads them back, using roomCache as a shortcut for
 * lookups. Each database access locks the writable database object, runs inside a transaction and
 * ends that transaction in a finally block. save and saveAll drop rooms that are empty or have a
 * blank title, and findByColumn checks the cache first and writes database hits back through save.
 * The list readers share the room-list sort order and hand their cursors to readRooms, which
 * closes them. SQLiteFullException from any method posts a no-space toast on the main thread, is
 * logged and is rethrown.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R
import java.util.concurrent.ConcurrentHashMap

/**
 * Rooms are cached under roomId.toString(). Writes update the cache inside the same lock as the
 * rooms table; a batch fills it only after its transaction ends.
 */
object RoomDataStore {
    /**
     * Nothing in this object removes entries from it.
     */
    val roomCache = ConcurrentHashMap<String, Room>()

    fun save(room: Room?) {
        // Rooms with isEmptyRoom set or a blank title are never written or cached.
        if (room == null || room.isEmptyRoom() || room.title.isBlank()) {
            return
        }

        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    db.insert("rooms", room.toContentValues())
                    // The room is cached only after the insert returned; if the insert throws, the
                    // transaction rolls back and the cache is left unchanged.
                    roomCache[room.roomId.toString()] = room
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun saveAll(list: ArrayList<Room>) {
        if (list.isEmpty()) {
            return
        }

        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    for (room in list) {
                        // This is the same filter as save, applied room by room, so one unusable
                        // room does not stop the rest of the batch.
                        if (room.isEmptyRoom() || room.title.isBlank()) {
                            continue
                        }
                        db.insert("rooms", room.toContentValues())
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The cache is updated only after the transaction ends.
                list.filterNot { it.isEmptyRoom() || it.title.isBlank() }
                    .forEach { roomCache[it.roomId.toString()] = it }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun findByColumn(column: String, value: String): Room? {
        try {
            // The cache is keyed by the roomId string and is checked with value alone, before
            // column is used; value "42" returns a cached room whose roomId is 42, whatever column
            // names.
            val cache = roomCache[value]
            if (cache != null) {
                return cache
            }

            var room: Room? = null
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    // value is bound as a query argument, while column is written into the SQL
                    // text, so column has to be a real column name of rooms.
                    val cursor = db.query("SELECT * FROM rooms WHERE $column = ?", arrayOf(value))
                    cursor.use {
                        // Only the first matching row is read; when there are no rows, room stays
                        // null.
                        if (it.count == 0 || !it.moveToNext()) {
                            return@use
                        }
                        room = Room.fromCursor(it)
                    }
                    if (room != null) {
                        // save re-enters the monitor already held on db, which is allowed on the
                        // same thread, and caches the room unless it is empty or has a blank
                        // title.
                        save(room)
                    }
                } finally {
                    db.endTransaction()
                }
            }

            return room
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun loadRooms(condition: String = "", unfiltered: Boolean = false): ArrayList<Room> {
        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    // When unfiltered is true, condition is ignored and rows come back without
                    // ORDER BY. Otherwise condition goes verbatim between the table name and ORDER
                    // BY, so it must be empty or a full clause such as "WHERE mute = 0".
                    val cursor =  when (unfiltered) {
                        true -> db.query("SELECT * FROM  rooms")
                        // Rows sort by stick first, then by higher mentionCount, lower mute, most
                        // recent lastTalkingTime, and finally directChatAccountId and _id as
                        // tie-breakers.
                        false -> db.query("SELECT * FROM  rooms ${condition}  ORDER BY stick DESC, mentionCount DESC, mute ASC, lastTalkingTime DESC, directChatAccountId ASC, _id ASC ")
                    }
                    // Returning from inside try still runs endTransaction in finally before the
                    // value leaves the synchronized block.
                    return readRooms(cursor)
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun countRooms(condition: String): Int {
        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    // As in loadRooms, condition is appended as it is, so an empty string counts
                    // every row.
                    val cursor =db.query("SELECT COUNT(*) FROM rooms ${condition}")
                    cursor.use {
                        // COUNT(*) yields one row; the 0 branch covers only a cursor that has no
                        // row.
                        return if (it.count == 0 || !it.moveToNext()) {
                            0
                        } else {
                            it.getInt(0)
                        }
                    }
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun findByColumnIn(column: String, values: Collection<String>, sorted: Boolean): ArrayList<Room> {
        try {
            // An empty values collection returns at once, without taking the lock or touching the
            // database.
            if (values.isEmpty()) {
                return ArrayList(0)
            }
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    val rooms = ArrayList<Room>(values.size)
                    val order = StringBuilder("SELECT * FROM  rooms")
                    if (sorted) {
                        order
                                .append(" ORDER BY stick DESC, mentionCount DESC, mute ASC, lastTalkingTime DESC, directChatAccountId ASC, _id ASC ")
                    }
                    // The whole table is read and then filtered in memory, so the result follows
                    // the query order (sorted, or table order) rather than the order of values.
                    val cursor = db.query(order.toString())
                    cursor.use {
                        if (it.count > 0) {
                            // The values go into a HashSet for quick membership checks, and
                            // matching compares the column read as a string. For example, values
                            // ["10", "12"] with column roomId keep the rows whose roomId reads
                            // "10" or "12".
                            val roomIds = HashSet(values)
                            val columnIdx = it.columnNames.indexOf(column)
                            while (it.moveToNext()) {
                                if (roomIds.contains(it.getString(columnIdx))) {
                                    rooms += Room.fromCursor(it)
                                }
                            }
                        }
                    }

                    db.setTransactionSuccessful()
                    return rooms
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun readRooms(cursor: Cursor): ArrayList<Room> {
        // The list is presized to the cursor's row count, and use closes the cursor even when it
        // is empty or fromCursor throws.
        val rooms = ArrayList<Room>(cursor.count)
        cursor.use {
            if (it.count == 0) return@use
            while (it.moveToNext()) {
                val room = Room.fromCursor(cursor)
                rooms += room
            }
        }
        return rooms
    }
}
