/*
 * Reads and deletes chat drafts for the signed-in account, keyed by the decimal chat ID together
 * with Me.myId(). Single lookups check DraftChatDataStore.draftCache first and fill it from the
 * draft_chats table on a miss, and deletion removes both the row and the cache entry. Every
 * database access holds a lock on the database object and runs inside a transaction. A
 * SQLiteFullException is shown to the user as a toast, logged and rethrown.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.shard.dao.datastore.DraftChatDataStore
import com.pelnorel.android.shard.model.DraftChat
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object DraftChatDao {
    /**
     * Returns DraftChat.EMPTY rather than null when neither the cache nor the table has a draft
     * for this chat and account.
     */
    fun getDraftChat(chatId: Long): DraftChat {
        val id = chatId.toString(10)
        val draftChat = try {
            // Keying on the account as well as the chat keeps drafts of different accounts apart
            // in the shared cache.
            DraftChatDataStore.draftCache[id to Me.myId()] ?: run {
                val database = Db.getDatabase()
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        with(DraftChatDataStore) {
                                // fromCursor is resolved from DraftChatDataStore via with; only
                                // the first row is used, and it is handed to saveDraft even when
                                // it is null.
                                database.query("SELECT * FROM draft_chats WHERE _id = ? AND accountId = ?", arrayOf(id, Me.myId())).fromCursor()
                        }.firstOrNull().also { DraftChatDataStore.saveDraft(it) }
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            // Posting to the main looper lets the toast be shown whatever thread runs the query; a
            // failure while posting is only logged, so the disk-full exception is still rethrown
            // below.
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
        return draftChat ?: DraftChat.EMPTY
    }

    /**
     * Lists the chat IDs of every stored draft of the current account, reading the table directly
     * without consulting or filling the cache.
     */
    fun getDraftChatIds(): ArrayList<String> {
        val draftChats = try {
            val database = Db.getDatabase()
            synchronized(database) {
                try {
                    database.beginTransaction()
                    with(DraftChatDataStore) {
                            database.query("SELECT * FROM draft_chats WHERE accountId = ?", arrayOf(Me.myId())).fromCursor()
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
        // The list is sized to the number of drafts, one string ID per draft.
        return ArrayList<String>(draftChats.size).apply {
            draftChats.forEach { draftChat ->
                add(draftChat.chatId.toString())
            }
        }
    }

    /**
     * Looks the draft up first, which may load it into the cache, and touches the database only if
     * one exists; the delete and the cache removal share a transaction that is marked successful,
     * so the delete commits.
     */
    fun deleteDraftChat(chatId: Long) {
        getDraftChat(chatId)
                .takeIf { it != DraftChat.EMPTY }
                ?.also {
                    val id = chatId.toString(10)
                    try {
                        val database = Db.getDatabase()
                        synchronized(database) {
                            try {
                                database.beginTransaction()
                                database.delete("draft_chats", "_id = ? AND accountId = ?", arrayOf(id, Me.myId()))
                                DraftChatDataStore.draftCache.remove(id to Me.myId())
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
}
