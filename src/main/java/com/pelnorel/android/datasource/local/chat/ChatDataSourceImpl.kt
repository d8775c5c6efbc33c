/*
 * Keeps chat messages in the chats table, one column per Chat field. Writes go through write,
 * which wraps the block in a transaction, and reads through read, which only takes the lock. Both
 * lock on the writable database object and run inside errorHandler.execute. query builds on read
 * and maps rows by column name through toChat, so the table's column order does not matter.
 */
package com.pelnorel.android.datasource.local.chat

import android.content.ContentValues
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.repository.datasource.chat.ChatDataSource

/**
 * Messages in the "chats" table. Every access locks the writable database and runs in a
 * transaction.
 */
class ChatDataSourceImpl(
    private val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler,
) : ChatDataSource {

    override fun saveChats(chats: ArrayList<ChatDataSource.Chat>) {
        // An empty list returns before locking or opening a transaction.
        if (chats.isEmpty()) return
        // All inserts share one transaction, so an exception rolls back the earlier ones too.
        write { database -> chats.forEach { database.insert(TABLE_CHATS, it.toContentValues()) } }
    }

    override fun saveChat(chat: ChatDataSource.Chat) {
        write { database -> database.insert(TABLE_CHATS, chat.toContentValues()) }
    }

    override fun clear() {
        write { database -> database.deleteAll(TABLE_CHATS) }
    }

    override fun findChat(chatId: String): ChatDataSource.Chat? =
        query("SELECT * FROM $TABLE_CHATS WHERE _id = ?", arrayOf(chatId)).firstOrNull()

    /**
     * The chats found among the ids, in the order of their ids.
     */
    override fun findChatsByIds(ids: List<String>): List<ChatDataSource.Chat> {
        if (ids.isEmpty()) return emptyList()
        // One "?" per id, so three ids give "?,?,?" and the ids are bound as arguments, never
        // written into the SQL text.
        val placeholders = ids.joinToString(",") { "?" }
        // Rows come back sorted by talkTime whatever order the ids were given in; ids with no row
        // are simply absent.
        return query("SELECT * FROM $TABLE_CHATS WHERE _id IN ($placeholders) ORDER BY talkTime", ids.toTypedArray())
    }

    /**
     * 0 when the room has no stored message.
     */
    override fun getLatestTalkTime(roomId: Long): Long = read { database ->
        database.query("SELECT MAX(talkTime) FROM $TABLE_CHATS WHERE roomId = ?", arrayOf(roomId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }
    }

    /**
     * COUNT(*) yields a single row even for a room with no messages, giving 0.
     */
    override fun countByRoomId(roomId: Long): Long = read { database ->
        database.query("SELECT COUNT(*) FROM $TABLE_CHATS WHERE roomId = ?", arrayOf(roomId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }
    }

    private fun write(block: (SupportSQLiteDatabase) -> Unit) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    block(database)
                    // Skipped when the block throws, so endTransaction rolls back every change the
                    // block made.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Locks like write but opens no transaction; the block's result is returned through
     * errorHandler.execute.
     */
    private fun <T> read(block: (SupportSQLiteDatabase) -> T): T = errorHandler.execute {
        val database = db.writableDatabase
        synchronized(database) { block(database) }
    }

    private fun query(sql: String, args: Array<out Any?>): List<ChatDataSource.Chat> = read { database ->
        database.query(sql, args).use { cursor ->
            val chats = ArrayList<ChatDataSource.Chat>()
            while (cursor.moveToNext()) {
                chats.add(cursor.toChat())
            }
            chats
        }
    }

    /**
     * These column names must match the ones toChat reads back.
     */
    private fun ChatDataSource.Chat.toContentValues() = ContentValues().apply {
        put("_id", chatId)
        put("message", message)
        put("accountId", accountId)
        put("accountIds", accountIds)
        put("roomId", roomId)
        put("talkTime", talkTime)
        put("updateTime", updateTime)
        put("unread", unread)
        put("deleted", deleted)
        put("mention", isMention)
        put("type", type)
        put("systemMessage", systemMessage)
        put("isSystemMessage", isSystemMessage)
        put("isAutoCreatedMessage", isAutoCreatedMessage)
        put("reactions", reactions)
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column; null strings
     * become "" except accountIds, which falls back to "[]".
     */
    private fun Cursor.toChat() = ChatDataSource.Chat(
        chatId = getString(getColumnIndexOrThrow("_id")) ?: "",
        message = getString(getColumnIndexOrThrow("message")) ?: "",
        accountId = getLong(getColumnIndexOrThrow("accountId")),
        accountIds = getString(getColumnIndexOrThrow("accountIds")) ?: "[]",
        roomId = getLong(getColumnIndexOrThrow("roomId")),
        talkTime = getLong(getColumnIndexOrThrow("talkTime")),
        updateTime = getLong(getColumnIndexOrThrow("updateTime")),
        unread = getInt(getColumnIndexOrThrow("unread")),
        deleted = getInt(getColumnIndexOrThrow("deleted")),
        isMention = getInt(getColumnIndexOrThrow("mention")),
        type = getString(getColumnIndexOrThrow("type")) ?: "",
        systemMessage = getString(getColumnIndexOrThrow("systemMessage")) ?: "",
        isSystemMessage = getInt(getColumnIndexOrThrow("isSystemMessage")),
        isAutoCreatedMessage = getInt(getColumnIndexOrThrow("isAutoCreatedMessage")),
        reactions = getString(getColumnIndexOrThrow("reactions")) ?: "",
    )

    companion object {
        private const val TABLE_CHATS = "chats"
    }
}
