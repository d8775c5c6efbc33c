/*
 * Reads, searches and updates chat rooms in the rooms table through RoomDataStore and its
 * roomCache. Saves and single-room lookups delegate to RoomDataStore. searchRooms builds a LIKE
 * query from up to ten keywords and runs it directly. Deletes and the draft flag update change
 * rows inside a transaction and evict the affected IDs from roomCache, so later reads see the new
 * data. Direct database work holds a lock on the database object, and a SQLiteFullException
 * becomes a toast, a log entry and a rethrow.
 */
package com.pelnorel.android.shard.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.shard.dao.datastore.RoomDataStore
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R
import java.util.AbstractCollection

object RoomDao {
    fun putRoom(room: Room) {
        RoomDataStore.roomCache.apply { RoomDataStore.save(room) }
    }

    fun putRooms(rooms: ArrayList<Room>) {
        RoomDataStore.roomCache.apply { RoomDataStore.saveAll(rooms) }
    }

    /**
     * Looks the room up by its decimal ID through findByColumn and returns Room.EMPTY rather than
     * null when none is found.
     */
    fun getRoom(roomId: Long): Room {
        return RoomDataStore.roomCache.let {
            roomId.toString(10).let { column -> RoomDataStore.findByColumn("_id", column) }
        } ?: Room.EMPTY
    }

    fun countRooms(): Int {
        return RoomDataStore.roomCache.let {
            // The filter is passed to countRooms as raw SQL text, including its WHERE keyword.
            RoomDataStore.countRooms("WHERE roomType == 0")
        }
    }

    fun searchRooms(keyword: String): ArrayList<Room> {
        return RoomDataStore.roomCache.let {
            val binds = ArrayList<String>()
            val query = StringBuilder(roomSearchSQL)

            // 検索に使うキーワードは最大10個
            val keywordMaxLength = 10

            // 全角スペースを半角スペースに置換
            val transformedKeyword = keyword.replace("　", " ")

            // 空白文字で区切る
            val keywordList = transformedKeyword.split(Regex("[\\s]"))
                    .filterNot { s -> s.isBlank() }

            // キーワード数の最大値
            val maxKeywordCount = minOf(keywordMaxLength, keywordList.size)

            var index = 0

            // Keywords past the tenth are ignored: for twelve words only the first ten form
            // groups.
            for (i in 0 until maxKeywordCount) {
                val term = keywordList[i]
                if (term.isBlank()) {
                    continue
                }

                query.append(ROOM_TITLE_QUERY)
                query.append(ROOM_NICK_NAME_QUERY)
                query.append(ROOM_PELNOREL_ID_QUERY)
                query.append(ROOM_DEPARTMENT_QUERY)
                query.append(ROOM_ORGANIZATION_QUERY)

                // Blank terms were already filtered out, so every index adds a group and AND lands
                // only between groups, never after the last.
                if (i != maxKeywordCount - 1) {
                    query.append(" AND ")
                }

                // Five copies per term, one for each placeholder in the group, keep the binds in
                // the same order as the question marks.
                for (origin in 0 until 5) {
                    // $, % and _ are prefixed with $, the ESCAPE character of each LIKE, so they
                    // match literally: "50%" binds as "50$%".
                    binds.add(term.trim().replace("\$", "\$\$").replace("%", "\$%").replace("_", "\$_"))
                }
                index++
            }
            // An empty or whitespace-only keyword returns an empty list without running any query.
            if (index > 0) {
                query.append(" ORDER BY stick DESC, mentionCount DESC, mute ASC, lastTalkingTime DESC, directChatAccountId ASC, _id ASC ")

                try {
                    val database = Db.getDatabase()
                    synchronized(database) {
                        try {
                            database.beginTransaction()
                            database.query(query.toString(), binds.toTypedArray()).run {
                                RoomDataStore.readRooms(this)
                            }
                        } finally {
                            database.endTransaction()
                        }
                    }
                } catch (e: SQLiteFullException) {
                    val context = appContext()
                    try {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e1: Throwable) {
                        LogUtils.logError(e1, null)
                    }
                    LogUtils.logError(e, null)
                    throw e
                }
            } else {
                ArrayList()
            }
        }
    }

    /**
     * A null or empty collection returns at once; the return inside the inline apply leaves
     * deleteRooms itself.
     */
    fun deleteRooms(roomIds: AbstractCollection<Long>?) {
        RoomDataStore.roomCache.apply {
            val roomIdStrings = roomIds?.map { roomId -> roomId.toString(10) }
            if (roomIdStrings.isNullOrEmpty()) {
                return
            }

            try {
                val database = Db.getDatabase()
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        roomIdStrings.forEach { roomId ->
                            if (roomId.isBlank()) {
                                return@forEach
                            }

                            database.deleteById("rooms", roomId)
                            // Each ID is evicted from roomCache right after its row is deleted.
                            remove(roomId)
                        }
                        // Only a loop that finishes marks the transaction successful; if a delete
                        // throws, endTransaction rolls back the rows deleted so far.
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            } catch (e: SQLiteFullException) {
                val context = appContext()
                try {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                    }
                } catch (e1: Throwable) {
                    LogUtils.logError(e1, null)
                }
                LogUtils.logError(e, null)
                throw e
            }
        }
    }

    /**
     * Stores the flag as 1 or 0 and evicts the room from roomCache, so the next read reloads it
     * from the table.
     */
    fun setHasDraftMessage(roomId: Long, hasDraftMessage: Boolean) {
        RoomDataStore.roomCache.apply {
            val values = ContentValues().apply {
                put("hasDraftMessage", if (hasDraftMessage) 1 else 0)
            }
            val id = roomId.toString(10)
            try {
                val database = Db.getDatabase()
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        database.updateById("rooms", values, id)
                        remove(id)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            } catch (e: SQLiteFullException) {
                val context = appContext()
                try {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                    }
                } catch (e1: Throwable) {
                    LogUtils.logError(e1, null)
                }
                LogUtils.logError(e, null)
                throw e
            }
        }
    }

    /**
     * Each fragment wraps its bind value in % wildcards for a substring match and declares $ as
     * the escape character. The first fragment opens the parenthesis and the last closes it, so
     * the five together form one keyword group.
     */
    private const val ROOM_TITLE_QUERY = " (rooms.title LIKE '%' || ? || '%' ESCAPE '$' "
    private const val ROOM_NICK_NAME_QUERY = "OR nickname LIKE  '%' || ? || '%' ESCAPE '$' "
    private const val ROOM_PELNOREL_ID_QUERY = "OR pelnorelId LIKE  '%' || ? || '%' ESCAPE '$' "
    private const val ROOM_DEPARTMENT_QUERY = "OR rooms.department LIKE  '%' || ? || '%' ESCAPE '$' "
    private const val ROOM_ORGANIZATION_QUERY = "OR rooms.organization LIKE  '%' || ? || '%' ESCAPE '$')"

    /**
     * The LEFT OUTER JOIN keeps rooms with no matching user row, with null nickname and
     * pelnorelId. The statement ends at WHERE, so at least one keyword group must follow.
     */
    private const val roomSearchSQL = "SELECT rooms.*, users.nickname as nickname, users.pelnorelId as pelnorelId FROM rooms LEFT OUTER JOIN users ON rooms.directChatAccountId = users._id WHERE"
}
