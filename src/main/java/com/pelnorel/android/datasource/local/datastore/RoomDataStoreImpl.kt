package com.pelnorel.android.datasource.local.datastore

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.repository.datasource.room.RoomData
import com.pelnorel.android.repository.datasource.room.RoomDataStore
import java.util.concurrent.ConcurrentHashMap

class RoomDataStoreImpl(private val db: Db, private val errorHandler: DatabaseAccessErrorHandler) : RoomDataStore {
    val roomCache = ConcurrentHashMap<String, RoomData>()
    override fun add(room: RoomData?) {
        // Null input, the EMPTY sentinel and rooms with a blank title are never written or cached.
        if (room == null || room == RoomData.EMPTY || room.title.isBlank()) {
            return
        }
        return errorHandler.execute<Unit> {
            val database = db.writableDatabase
            // Every method here locks the same database object, so their transactions never
            // interleave across threads.
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.insert(TABLE_ROOMS, room.toContentValues())
                    roomCache[room.roomId.toString()] = room
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun addAll(roomList: ArrayList<RoomData>?) {
        if (roomList == null || roomList.isEmpty()) {
            return
        }
        return errorHandler.execute<Unit> {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    for (room in roomList) {
                        // Skips the same entries add() rejects. The rest are written inside a
                        // single transaction.
                        if (room == RoomData.EMPTY || room.title.isBlank()) {
                            continue
                        }
                        database.insert(TABLE_ROOMS, room.toContentValues())
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The cache is filled only after every row is inserted and the transaction has ended.
                roomList.filterNot { it == RoomData.EMPTY || it.title.isBlank() }
                    .forEach { roomCache[it.roomId.toString()] = it }
            }
        }
    }

    override fun clear() {
        return errorHandler.execute<Unit> {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.deleteAll(TABLE_ROOMS)
                    roomCache.clear()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun getRoomById(id: String): RoomData? {
        return getRoomByColumn(COLUMN_ID, id)
    }

    override fun getRoomByDirectChatAccountId(directChatAccountId: String): RoomData? {
        return getRoomByColumn(COLUMN_DIRECT_CHAT_ACCOUNT_ID, directChatAccountId)
    }

    override fun searchRooms(originalQuery: String): ArrayList<RoomData> {
        val params = ArrayList<String>()
        val selection = StringBuilder("SELECT rooms.*, users.nickname as nickname, users.pelnorelId as pelnorelId FROM rooms LEFT OUTER JOIN users ON rooms.directChatAccountId = users._id WHERE")
        // Java's \s matches only ASCII whitespace by default, so the ideographic space is turned
        // into a plain space first. Otherwise keywords separated by it would stay joined.
        val query = originalQuery.replace("　", " ")
        val keywords = query.split("[\\s]".toRegex())
                // Empty query
                .filter { keyword -> keyword.isNotBlank() }

        // At most 10 keywords are used
        val keywordCount = minOf(keywords.size, 10)
        var validQuery = false
        var processedKeywords = 0
        for (keyword in keywords) {
            // Escapes LIKE wildcards with the '$' named in ESCAPE '$'. For example, "50%" becomes
            // "50$%" and matches a literal percent sign instead of any text.
            val normalizedQuery = keyword.trim()
                    .replace("\$", "\$\$")
                    .replace("%", "$%")
                    .replace("_", "\$_")
            if (normalizedQuery.isNotBlank()) {
                // Each keyword adds a group of five LIKE tests across title, nickname, pelnorelId,
                // department and organization. Groups are joined by AND, so every keyword must
                // match at least one of these columns.
                selection.append(" (rooms.title LIKE '%' || ? || '%' ESCAPE '$' OR nickname LIKE  '%' || ? || '%' ESCAPE '$' OR pelnorelId LIKE  '%' || ? || '%' ESCAPE '$' OR rooms.department LIKE  '%' || ? || '%' ESCAPE '$' OR rooms.organization LIKE  '%' || ? || '%' ESCAPE '$')")
                // Keywords are already non-blank and free of whitespace, so each counted keyword
                // adds one group. With 3 keywords the result is "(A) AND (B) AND (C)", with no
                // trailing AND.
                if (processedKeywords != keywordCount - 1) {
                    selection.append(" AND ")
                }
                // One parameter per placeholder in the group above. The count of five must stay in
                // step with the five ? marks.
                for (i in 0..4) {
                    params.add(normalizedQuery)
                }
                validQuery = true
            }
            processedKeywords++
            if (processedKeywords >= 10) break
        }
        // Without any group, WHERE would be followed directly by ORDER BY, which is not valid SQL.
        // So an empty list is returned without querying.
        return if (!validQuery) {
            arrayListOf()
        } else {
            selection.append(getOrderByQuery())
            return errorHandler.execute<ArrayList<RoomData>> {
                val database = db.writableDatabase
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        // This only reads, so ending the transaction without marking it successful
                        // discards nothing.
                        getRooms(database.query(selection.toString(), params.toTypedArray()))
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    override fun update(id: String, values: ContentValues) {
        return errorHandler.execute<Unit> {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.updateById(TABLE_ROOMS, values, id)
                    // The cached entry is dropped rather than patched, so the next lookup by this
                    // id rereads the row.
                    roomCache.remove(id)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun removeAllByIds(ids: ArrayList<String>?) {
        if (ids == null || ids.isEmpty()) {
            return
        }
        return errorHandler.execute<Unit> {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    for (id in ids) {
                        // Blank ids are skipped; the other ids are deleted in one transaction.
                        if (id.isBlank()) continue
                        database.deleteById(TABLE_ROOMS, id)
                        roomCache.remove(id)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun getMyTaskCount(): Int {
        return errorHandler.execute<Int> {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // SQLite's TOTAL yields 0.0 rather than NULL when there are no rows, so getInt
                    // always reads a number here.
                    database.query("SELECT TOTAL(myTaskCount) FROM $TABLE_ROOMS").use { cursor ->
                        if (cursor.count != 0 && cursor.moveToNext()) {
                            cursor.getInt(0)
                        } else {
                            0
                        }
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun getRooms(condition: String, ids: Collection<String>, sorted: Boolean): ArrayList<RoomData> {
        return errorHandler.execute {
            val result = arrayListOf<RoomData>()
            // An empty id set returns an empty list without opening the database.
            if (ids.isEmpty()) {
                return@execute result
            }
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    result.ensureCapacity(ids.size)
                    val sql = buildString {
                        append("SELECT * FROM  $TABLE_ROOMS")
                        if (sorted) {
                            append(getOrderByQuery())
                        }
                    }
                    // The whole table is read and filtered in memory. condition must name a column
                    // of rooms so that indexOf finds it.
                    database.query(sql).use { cursor ->
                        if (cursor.count <= 0) {
                            return@use
                        }
                        // A hash set keeps the membership test per row constant-time.
                        val lookup = hashSetOf<String>().apply { addAll(ids) }
                        val conditionColumnIndex = cursor.columnNames.indexOf(condition)
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(conditionColumnIndex)
                            if (lookup.contains(id)) {
                                result.add(RoomData.fromCursor(cursor))
                            }
                        }
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            return@execute result
        }
    }

    override fun getRoomCount(where: String): Int {
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // where is inserted as raw SQL, so it must be empty or a complete WHERE
                    // clause.
                    database.query("SELECT COUNT(*) FROM $TABLE_ROOMS $where").use { cursor ->
                        if (cursor.count != 0 && cursor.moveToNext()) {
                            cursor.getInt(0)
                        } else {
                            0
                        }
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    @JvmOverloads fun getRoomsWhere(where: String = ""): ArrayList<RoomData> {
        val unsorted = false
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    getRooms(
                            if (unsorted) {
                                database.query("SELECT * FROM  $TABLE_ROOMS")
                            } else {
                                // where is inserted as raw SQL ahead of the ORDER BY clause, so it
                                // must be empty or a complete WHERE clause.
                                database.query("SELECT * FROM  $TABLE_ROOMS $where ${getOrderByQuery()}")
                            }
                    )
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    // Lookups by id check the cache first; a room read from the database is stored again through add()
    private fun getRoomByColumn(roomColumn: String, roomId: String): RoomData? {
        return errorHandler.execute {
            var room = if (roomColumn == COLUMN_ID) roomCache[roomId] else null
            if (room == null) {
                val database = db.writableDatabase
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        room = database.query("SELECT * FROM $TABLE_ROOMS WHERE $roomColumn = ?",
                                arrayOf<String>(roomId)).use { cursor -> getRoom(cursor) }
                        // synchronized is reentrant, so add() can lock the same database object
                        // again on this thread without blocking.
                        room?.let { add(it) }
                    } finally {
                        database.endTransaction()
                    }
                }
            }
            room
        }
    }

    /**
     * Higher stick comes first. Next come rooms with any mention, since the CASE reduces the count
     * to 1 or 0 so its size doesn't reorder them. Then unmuted before muted, and latest
     * lastTalkingTime first. directChatAccountId and _id break remaining ties so the order is
     * fixed.
     */
    private fun getOrderByQuery() = """ ORDER BY stick DESC, CASE WHEN mentionCount > 0 THEN 1 ELSE 0 END DESC, mute ASC, lastTalkingTime DESC, directChatAccountId ASC, _id ASC """

    private fun getRooms(cursor: Cursor): ArrayList<RoomData> {
        val roomList = ArrayList<RoomData>(cursor.count)
        return cursor.use {
            if (it.count == 0) {
                return@use roomList
            }
            while (it.moveToNext()) {
                roomList.add(RoomData.fromCursor(it))
            }
            roomList
        }
    }

    private fun getRoom(cursor: Cursor): RoomData? {
        // Returns null when no row matches; only the first row is read.
        return if (cursor.count == 0 || !cursor.moveToNext()) {
            null
        } else {
            RoomData.fromCursor(cursor)
        }
    }

    companion object {
        private const val TABLE_ROOMS = "rooms"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_DIRECT_CHAT_ACCOUNT_ID = "directChatAccountId"
    }
}
