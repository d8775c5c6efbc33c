/*
 * Replaces and lists every reaction type in all_reaction_types. Both methods lock on the writable
 * database object, and neither goes through an error handler, so database exceptions reach the
 * caller.
 */
package com.pelnorel.android.datasource.local.chat.reaction

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.repository.datasource.chat.reaction.AllReactionLocalDataSource
import com.pelnorel.android.repository.datasource.chat.reaction.Reaction

/**
 * Every reaction type in the "all_reaction_types" table. Rows keep the order they were written in, and their
 * _id becomes the reaction's id.
 */
class AllReactionLocalDataSourceImpl(private val db: Db) : AllReactionLocalDataSource {

    /**
     * Fetched from db anew on every access.
     */
    val database: SupportSQLiteDatabase
        get() = db.writableDatabase

    /**
     * Replaces the stored reactions with these, in one transaction.
     */
    fun replaceAllReactions(reactions: List<Reaction>) {
        // Read once so that the lock and every later call use the same object.
        val database = database
        synchronized(database) {
            try {
                database.beginTransaction()
                // The delete and the inserts share one transaction, so an insert that throws also
                // undoes the delete and the old rows remain.
                database.execSQL("DELETE FROM all_reaction_types")
                reactions.forEach { reaction ->
                    database.insert("all_reaction_types", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        // With no reactionId, no _id is given and the table assigns one; with
                        // CONFLICT_REPLACE a repeated id replaces the earlier row, so the last one
                        // wins.
                        reaction.reactionId?.let { put("_id", it) }
                        put("type", reaction.type)
                        put("caption", reaction.caption)
                    })
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    fun getAllReactions(): List<Reaction> {
        val database = database
        synchronized(database) {
            return database.query("SELECT _id, type, caption FROM all_reaction_types ORDER BY _id").use { cursor ->
                val reactions = ArrayList<Reaction>()
                while (cursor.moveToNext()) {
                    // Columns are read by position in the SELECT order; a null type or caption
                    // becomes "".
                    reactions.add(Reaction(reactionId = cursor.getLong(0), type = cursor.getString(1) ?: "", caption = cursor.getString(2) ?: ""))
                }
                reactions
            }
        }
    }
}
