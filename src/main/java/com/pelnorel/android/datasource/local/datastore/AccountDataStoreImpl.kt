/*
 * Keeps account rows in the accounts table behind an in-memory cache keyed by id. Every method
 * runs inside errorHandler.execute, and database work locks on the writable database object inside
 * one transaction, so calls through this store are serialized. getById fills the cache, update and
 * removeById evict the id's entry, add caches the row it inserts, and clear empties both table and
 * cache.
 */
package com.pelnorel.android.datasource.local.datastore

import android.content.ContentValues
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.repository.datasource.account.AccountData
import java.util.concurrent.ConcurrentHashMap

internal class AccountDataStoreImpl(
  private val db: Db,
  private val errorHandler: DatabaseAccessErrorHandler
) : AccountDataStore {

  // Accounts keyed by their id as a decimal string
  private val cache = ConcurrentHashMap<String, AccountData>()

  /**
   * Inserts an AccountData with only rowId set and caches that same object, so a later getById
   * returns it without reading the row back.
   */
  fun add(id: Long) {
    errorHandler.execute {
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          val data = AccountData().apply { this.rowId = id }
          database.insert(TABLE, data.toContentValues())
          cache[id.toString()] = data
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    }
  }

  fun clear() {
    errorHandler.execute {
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          database.deleteAll(TABLE)
          cache.clear()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    }
  }

  /**
   * A cache hit answers true without locking; otherwise the row count for the id must be exactly
   * 1, and the result is not cached.
   */
  fun containsId(id: Long): Boolean =
    errorHandler.execute {
      if (cache.containsKey(id.toString())) return@execute true
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          database.query("SELECT COUNT(*) FROM $TABLE WHERE _id = ?", arrayOf(id.toString())).use { cursor ->
            cursor.moveToNext() && cursor.getInt(0) == 1
          }
        } finally {
          database.endTransaction()
        }
      }
    }

  /**
   * On a miss the first matching row is parsed with AccountData.fromCursor and cached; returning
   * inside use still closes the cursor and ends the transaction, and no row gives null.
   */
  fun getById(id: Long): AccountData? =
    errorHandler.execute {
      val cached = cache[id.toString()]
      if (cached != null) return@execute cached
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          database.query("SELECT * FROM $TABLE WHERE _id = ?", arrayOf(id)).use { cursor ->
            if (cursor.moveToNext()) {
              val data = AccountData.fromCursor(cursor)
              cache[id.toString()] = data
              return@execute data
            }
          }
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
      null
    }

  fun removeById(id: Long) {
    errorHandler.execute {
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          database.deleteById(TABLE, id.toString())
          cache.remove(id.toString())
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    }
  }

  /**
   * Evicting instead of patching the cached object makes the next getById reread every column,
   * including those set only through values.
   */
  fun update(values: ContentValues, id: Long) {
    errorHandler.execute {
      val database = db.writableDatabase
      synchronized(database) {
        try {
          database.beginTransaction()
          database.updateById(TABLE, values, id.toString())
          cache.remove(id.toString())
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    }
  }

  companion object {
    private const val TABLE: String = "accounts"
  }
}
