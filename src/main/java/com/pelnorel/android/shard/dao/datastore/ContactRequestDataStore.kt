/*
 * Stores contact requests in the "contact_requests" table and mirrors them in a cache keyed by
 * decimal account id, with single inserts, batch inserts and a full wipe. Every write holds the
 * writable database's monitor and runs in one transaction, so it serializes with other stores that
 * lock the same object. On a full disk it posts a short toast on the main thread, logs the error
 * and rethrows it; other exceptions pass through untouched.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.ContactRequest
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object ContactRequestDataStore {

    /**
     * Keys are accountId in base 10, and a later request for the same account replaces the earlier
     * entry: two saves for account 7 leave only the second one under "7".
     */
    val requestCache: ConcurrentHashMap<String, ContactRequest> = ConcurrentHashMap()


    fun saveRequest(request: ContactRequest) {
        // A request equal to ContactRequest.EMPTY is ignored, so neither a row nor a cache entry
        // is written for it.
        if (request == ContactRequest.EMPTY) return
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.insert("contact_requests", request.toContentValues())
                    requestCache[request.accountId.toString(10)] = request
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
     * Inserts the whole list in one transaction, and an empty list returns before opening one. If
     * an insert throws midway, ending without success rolls back the rows already inserted. The
     * cache is updated only after the transaction ends.
     */
    fun saveAll(list: ArrayList<ContactRequest>) {
        if (list.isEmpty()) return
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    list.forEach {
                        database.insert("contact_requests", it.toContentValues())
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // If an insert throws, the exception leaves before this loop, so no request from
                // the batch gets cached. The loop still runs under the lock, so no other write
                // that locks the same object can come between the commit and the cache fill.
                list.forEach {
                    requestCache[it.accountId.toString(10)] = it
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = dbContext()
            try {
                // This try guards only creating the handler and posting to it; the toast itself
                // runs later on the main thread.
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

    fun deleteAll() {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.deleteAll("contact_requests")
                    // Runs only after deleteAll returns, so a delete that fails leaves the cache
                    // as it was.
                    requestCache.clear()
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
