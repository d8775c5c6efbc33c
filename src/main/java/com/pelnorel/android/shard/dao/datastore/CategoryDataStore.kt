/*
 * Deletes every row of the "categories" table and empties the id-keyed category cache in the same
 * step. The delete runs in a transaction while holding the writable database's monitor. On a full
 * disk it posts a short toast on the main thread, logs the error and rethrows it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.shard.model.Category
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object CategoryDataStore {

    /**
     * Keyed by category id; the only thing this object does to the cache is clear it.
     */
    val categoryCache: ConcurrentHashMap<Long, Category> = ConcurrentHashMap()

    fun deleteAll() {
        try {
            val database = Db.helper.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.deleteAll("categories")
                    // Runs only after the delete call returns, so a delete that throws leaves the
                    // cache as it was.
                    categoryCache.clear()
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
