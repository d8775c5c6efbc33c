/*
 * Writes chats to the local database and reads them back through a shared in-memory cache. Both
 * paths lock the database object and use a transaction. If the disk is full, they post a toast on
 * the main thread, log the error and rethrow it. Lookups return Chat.EMPTY instead of null when
 * nothing is found.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.dao.datastore.ChatDataStore
import com.pelnorel.android.shard.model.Chat
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object ChatDao {

  fun saveChats(chats: Map<String, Chat>?) {
    // A null or empty map does nothing: no transaction is opened and no cache entry is changed.
    if (chats == null || chats.isEmpty()) return

    try {
      val db = Db.getDatabase()
      synchronized(db) {
        try {
          db.beginTransaction()

          for (entry in chats.entries) {
            val chatId = entry.key
            val chat = entry.value
            // Empty chats are neither inserted nor cached, so they never reach the store.
            if (chat.isEmptyChat()) continue
            db.insert("chats", chat.toContentValues())
            (ChatDataStore.chatCache).put(chatId, chat)
          }
          // Only reached once every insert has succeeded, so any exception leaves the whole batch
          // uncommitted.
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    } catch (e: SQLiteFullException) {
      val context = dbContext()
      try {
        Handler(Looper.getMainLooper())
            .post { Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show() }
      } catch (e1: Throwable) {
        LogUtils.logError(e1, null)
      }
      LogUtils.logError(e, null)
      throw e
    }
  }

  // クエリ結果のキャッシュ
  fun getChatById(chatId: String?): Chat {
    if (chatId == null) {
      return Chat.EMPTY
    }

    try {
      // A cache hit returns at once and skips the database and its lock.
      var ret = ChatDataStore.chatCache[chatId]
      if (ret == null) {
        val db = Db.getDatabase()
        synchronized(db) {
          try {
            db.beginTransaction()
            db.query("SELECT * FROM chats WHERE _id = ?", arrayOf(chatId)).use { c ->
              if (c.count != 0 && c.moveToNext()) {
                ret = Chat.fromCursor(c)
              }
            }
            // This runs whether or not a row was found, so ret may be null here.
            ChatDataStore.saveChat(ret)
          } finally {
            db.endTransaction()
          }
        }
      }
      // A missing id and an id with no row both give Chat.EMPTY.
      return ret ?: Chat.EMPTY
    } catch (e: SQLiteFullException) {
      val context = dbContext()
      try {
        Handler(Looper.getMainLooper())
            .post { Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show() }
      } catch (e1: Throwable) {
        LogUtils.logError(e1, null)
      }
      LogUtils.logError(e, null)
      throw e
    }
  }

}
