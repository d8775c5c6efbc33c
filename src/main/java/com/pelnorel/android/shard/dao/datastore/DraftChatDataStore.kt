/*
 * Saves message drafts to "draft_chats", deletes every draft of one account, and turns a query
 * cursor into a list of drafts. Both writes hold the writable database's monitor and run inside a
 * transaction. On a full disk they post a short toast on the main thread, log the error and
 * rethrow it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.DraftChat
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

/**
 * Draft messages from the "draft_chats" table, cached by the pair (decimal chat id,
 * Me.myId()).
 */
object DraftChatDataStore {

    val draftCache: ConcurrentHashMap<Pair<String, Long>, DraftChat> = ConcurrentHashMap()

    fun saveDraft(chat: DraftChat?) {
        // A null draft, or one equal to DraftChat.EMPTY, is ignored without touching the database.
        if (chat == null || chat == DraftChat.EMPTY) return
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // The row's accountId and the second part of the cache key both come from
                    // Me.myId(); for chat id 12 and my id 7 the key is ("12", 7L).
                    database.insert("draft_chats", ContentValues().also {
                        it.put("_id", chat.chatId)
                        it.put("accountId", Me.myId())
                        it.put("message", chat.message)
                    })
                    val key: Pair<String, Long> = chat.chatId.toString(10) to Me.myId()
                    draftCache[key] = chat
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
     * Deletes the draft rows for accountId, then drops the cache entries whose account part equals
     * accountId.
     */
    fun deleteByAccountId(accountId: Long) {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.delete("draft_chats", "accountId = ?", arrayOf(accountId))
                    // filter copies the matching keys into a list first, so entries are removed
                    // without walking the live key set. With keys ("12", 7) and ("13", 8) and
                    // accountId 7, only ("12", 7) is removed.
                    draftCache.keys.filter { it.second == accountId }.forEach {
                        draftCache.remove(it)
                    }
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
     * Declared inside the object, so it can be called only within this object or with the object
     * in scope. It reads _id and message from each row, throws if either column is missing, and
     * closes the cursor through use even when an error occurs; an empty cursor gives an empty
     * list.
     */
    fun Cursor.fromCursor(): java.util.ArrayList<DraftChat> {
        return use {
            with(mutableListOf<DraftChat>()) {
                val idIdx = getColumnIndexOrThrow("_id")
                val messageIdx = getColumnIndexOrThrow("message")
                while (moveToNext()) {
                    val id = getLong(idIdx)
                    val message = getString(messageIdx)
                    add(DraftChat(id, message))
                }
                this
            }
        }.run {
            // Copies the collected rows into a java.util.ArrayList to match the declared return
            // type.
            return@run ArrayList(this)
        }
    }


}
