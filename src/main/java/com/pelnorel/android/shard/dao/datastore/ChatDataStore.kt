/*
 * Saves chat messages to the "chats" table with a write-through cache keyed by message id, and
 * counts the stored messages in a room. Each operation runs in a transaction while holding the
 * writable database's monitor. On a full disk it posts a short toast on the main thread, logs the
 * error and rethrows it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.Chat
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object ChatDataStore {
    val chatCache: ConcurrentHashMap<String, Chat> = ConcurrentHashMap()

    fun saveChat(chat: Chat?) {
        // A null chat, or one that reports isEmptyChat, is skipped without touching the database.
        if (chat == null || chat.isEmptyChat()) return
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.insert("chats", chat.toContentValues())
                    // Cached right after the insert call returns, so an insert that throws leaves
                    // the cache unchanged.
                    chatCache[chat.messageId] = chat
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = dbContext()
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

    /**
     * Returns the number of rows with the given roomId, for example 3L when three messages are
     * stored for that room. The count is read as an Int and widened to Long.
     */
    fun countByRoomId(roomId: String): Long {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // returns before the transaction is marked successful
                    return database.query("SELECT COUNT(*) FROM chats WHERE roomId = ?", arrayOf(roomId)).use {
                        // COUNT(*) yields a single row, but an empty cursor or a failed move still
                        // maps to 0L.
                        if (it.count == 0 || !it.moveToNext()) 0L else it.getInt(0).toLong()
                    }
                } finally {
                    database.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = dbContext()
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
