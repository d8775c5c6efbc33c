/*
 * Keeps contact search results in the "contact_searches" table and in a cache keyed by decimal
 * account id, with a batch save and a full wipe. Each write runs in one transaction while holding
 * the writable database's monitor. On a full disk it posts a short toast on the main thread, logs
 * the error and rethrows it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.ContactSearch
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object ContactSearchDataStore {

    /**
     * In this object only saveAll fills the cache and only deleteAll empties it. When one batch
     * repeats an account id, the last of those results stays cached.
     */
    val searchCache: ConcurrentHashMap<String, ContactSearch> = ConcurrentHashMap()

    fun saveAll(list: ArrayList<ContactSearch>) {
        // An empty list returns before touching the database or opening a transaction.
        if (list.isEmpty()) return
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    // All inserts share one transaction, so an exception midway ends it without
                    // success and rolls back the rows already inserted; the exception also skips
                    // the cache update below.
                    database.beginTransaction()
                    list.forEach {
                        database.insert("contact_searches", it.toContentValues())
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The cache is updated only after the transaction ends.
                list.forEach { searchCache[it.accountId.toString(10)] = it }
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

    fun deleteAll() {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.deleteAll("contact_searches")
                    // Runs only after the delete returns, so a delete that fails leaves the cache
                    // as it was.
                    searchCache.clear()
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
