/*
 * Loads the reaction types with isEnable = 1 from the reaction_type table and converts the cursor
 * with ReactionTypeDataStore.readReactionTypes. A full disk is reported as a toast, logged and
 * rethrown.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.shard.dao.datastore.ReactionTypeDataStore
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object ReactionTypeDao {
    /**
     * Every call queries the database, because nothing here branches on the contents of
     * reactionTypeCache, which is only the receiver of let.
     */
    fun getEnabledReactionTypes() = ReactionTypeDataStore.reactionTypeCache.let {
        try {
            val database = Db.getDatabase()
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.query("SELECT * FROM reaction_type WHERE isEnable = 1").run {
                        ReactionTypeDataStore.readReactionTypes(this)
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
            // Rethrowing lets the caller see the failure after the user has been told.
            throw e
        }
    }
}
