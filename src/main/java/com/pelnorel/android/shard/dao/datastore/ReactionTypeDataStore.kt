/*
 * Clears the reaction_type table together with its in-memory cache, and maps query cursors to
 * ReactionType objects. clear runs one transaction under the writable database's monitor; on
 * SQLiteFullException it posts a no-space toast on the main thread, logs the error and rethrows
 * it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.shard.model.ReactionType
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R
import java.util.concurrent.ConcurrentHashMap

object ReactionTypeDataStore {

    val reactionTypeCache = ConcurrentHashMap<String, ReactionType>()

    fun clear() {
        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    db.deleteAll("reaction_type")
                    // The cache is cleared inside the transaction after the delete, so a delete
                    // that throws leaves the cache as it was.
                    reactionTypeCache.clear()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }

    fun readReactionTypes(cursor: Cursor): ArrayList<ReactionType> {
        val reactionTypes = ArrayList<ReactionType>()
        cursor.use {
            if (it.count == 0) return@use
            while (it.moveToNext()) {
                // Columns are read by position, so the query must select id, name, default
                // representation and the selected flag in that order.
                val id = it.getLong(0)
                val name = it.getString(1)
                val defaultRepresentation = it.getString(2)
                // Only the integer 1 enables the type: a row (7, "x", "y", 1) gives isEnable true,
                // while 0 or 2 give false.
                val selected = 1 == it.getInt(3)
                reactionTypes += ReactionType(id, name, caption = defaultRepresentation, isEnable = selected)
            }
        }
        return reactionTypes
    }
}
