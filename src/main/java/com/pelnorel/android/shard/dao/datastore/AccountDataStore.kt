/*
 * Looks up accounts by id through a cache in front of the "accounts" table, and updates account
 * rows. Both methods hold the writable database's monitor and run in a transaction, so they
 * serialize with other stores that lock the same object. On a full disk, each method posts a short
 * toast on the main thread, logs the error and rethrows it; other exceptions pass through
 * untouched.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.shard.model.Account
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object AccountDataStore {

    /**
     * Keys are decimal id strings, for example 42L becomes "42". findById fills entries and
     * updateAccount removes them one id at a time.
     */
    val accountCache: ConcurrentHashMap<String, Account> = ConcurrentHashMap()

    /**
     * Checks the cache without taking the lock, then queries by _id, caches the first matching row
     * and returns it. When nothing matches it returns null and caches nothing, so a missing id
     * queries the database again on every call.
     */
    fun findById(id: Long): Account? {
        try {
            val accountId = id.toString(10)

            // check cache
            val cached = accountCache[accountId]
            if (cached != null) {
                return cached
            }

            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.query("SELECT * FROM accounts WHERE _id = ?", arrayOf(id)).use {
                        if (it.moveToNext()) {
                            val account = Account.fromCursor(it)
                            accountCache[accountId] = account
                            // returns before the transaction is marked successful
                            return account
                        }
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            return null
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

    fun updateAccount(values: ContentValues, id: Long) {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.updateById("accounts", values, id.toString(10))
                    // The entry is removed while the lock is held, so a findById that misses the
                    // cache has to wait for the lock and cannot re-cache the old row in the middle
                    // of the update.
                    accountCache.remove(id.toString())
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

}
