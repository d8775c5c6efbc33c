/*
 * Replaces and lists the preset reactions in reaction_type. Both methods lock on the writable
 * database object, and no error handler wraps them, so database exceptions propagate to the
 * caller.
 */
package com.pelnorel.android.datasource.local.chat.reaction

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionLocalDataSource
import com.pelnorel.android.repository.datasource.chat.reaction.Reaction

/**
 * Preset reactions in the "reaction_type" table. Rows keep the order they were written in, and their
 * _id becomes the reaction's id.
 */
class ReactionLocalDataSourceImpl(private val db: Db) : ReactionLocalDataSource {

    /**
     * Obtained from db again on each access.
     */
    val database: SupportSQLiteDatabase
        get() = db.writableDatabase

    /**
     * Replaces the stored reactions with these, in one transaction.
     */
    fun replacePresetReactions(reactions: List<Reaction>) {
        // Kept in a local so the lock and all calls below act on one object.
        val database = database
        synchronized(database) {
            try {
                database.beginTransaction()
                // Clearing and refilling happen in one transaction, so if an insert throws, the
                // delete is rolled back as well.
                database.execSQL("DELETE FROM reaction_type")
                reactions.forEach { reaction ->
                    database.insert("reaction_type", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        // A missing reactionId leaves _id for the table to assign;
                        // CONFLICT_REPLACE makes a later row with the same id overwrite an earlier
                        // one.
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

    fun getPresetReactions(): List<Reaction> {
        val database = database
        synchronized(database) {
            return database.query("SELECT _id, type, caption FROM reaction_type ORDER BY _id").use { cursor ->
                val reactions = ArrayList<Reaction>()
                while (cursor.moveToNext()) {
                    // Columns are read by position, matching the SELECT; null type or caption
                    // falls back to "".
                    reactions.add(Reaction(reactionId = cursor.getLong(0), type = cursor.getString(1) ?: "", caption = cursor.getString(2) ?: ""))
                }
                reactions
            }
        }
    }
}
