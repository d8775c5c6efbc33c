/*
 * Copies reaction types from the API into two local databases and shared preferences, and reads
 * them back as domain ReactionType lists. fetchReactionTypes first awaits the API, then
 * clearLocalData wipes the preset table, the all-reactions table and the max count, and only then
 * are the new rows and max count written. Each dependency is cast to its concrete class to reach
 * its database, preferences, context or logger, so a different implementation makes these methods
 * throw ClassCastException.
 */
package com.pelnorel.android.repository.datasource.chat.reaction

import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.datasource.local.chat.reaction.AllReactionLocalDataSourceImpl
import com.pelnorel.android.datasource.local.chat.reaction.ReactionConditionsLocalDataSourceImpl
import com.pelnorel.android.datasource.local.chat.reaction.ReactionLocalDataSourceImpl
import com.pelnorel.android.datasource.remote.chat.reaction.ReactionApiDataSourceImpl
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ReactionRepository
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.errorhandler.repository.reaction.ReactionErrorHandlerImpl
import jp.ecstudio.chatworkandroid.R

class ReactionRepositoryImpl(
    private val presetLocalDataSource: ReactionLocalDataSource,
    private val allReactionLocalDataSource: AllReactionLocalDataSource,
    internal val reactionConditionsLocalDataSource: ReactionConditionsLocalDataSource,
    private val apiDataSource: ReactionApiDataSource,
    private val errorHandler: ReactionErrorHandler
) : ReactionRepository {

    override suspend fun fetchReactionTypes(): Result<Unit> {
        // An API failure is returned as is, before any local data is touched.
        val reactionTypesResponse = (apiDataSource as ReactionApiDataSourceImpl).getReactionTypes()
            .getOrElse { return Result.failure(it) }
        try {
            // Clearing runs first, so if a later write fails the stored max count stays at the 0
            // set here.
            clearLocalData()

            (presetLocalDataSource as ReactionLocalDataSourceImpl).replacePresetReactions(
                reactionTypesResponse.presetReactionTypes.map {
                    // The ids are left null, so on read the local source has to supply them:
                    // toReactionType fails on a null id.
                    Reaction(
                        type = it.type,
                        caption = it.caption,
                        // APIからreactionIdが取得できない場合は、Local作成をしやすいように reactionId は nullable で設定
                        reactionId = null
                    )
                }
            )

            (allReactionLocalDataSource as AllReactionLocalDataSourceImpl).replaceAllReactions(
                reactionTypesResponse.allReactionTypes.map {
                    Reaction(
                        type = it.type,
                        caption = it.caption,
                        // APIからreactionIdが取得できない場合は、Local作成をしやすいように reactionId は nullable で設定
                        reactionId = null
                    )
                }
            )
            // The max count is written last, after both tables succeed. apply() stores it without
            // waiting for the disk write.
            val editor = (reactionConditionsLocalDataSource as ReactionConditionsLocalDataSourceImpl).preferences.edit()
            editor.putInt("max_reaction_types", reactionTypesResponse.maxReactionTypes)
            editor.apply()
        } catch (e: SQLiteFullException) {
            val errorHandlerImpl = errorHandler as ReactionErrorHandlerImpl
            errorHandlerImpl.context.showNotice(false, R.string.no_space_error)
            errorHandlerImpl.logger.logWithError("ReactionErrorHandlerImpl", e, true)
            throw e
        }
        return Result.success(Unit)
    }

    /**
     * Every stored row must have an id, or the mapping throws.
     */
    override fun getPresetReactionTypes(): List<ReactionType> =
        (presetLocalDataSource as ReactionLocalDataSourceImpl)
            .getPresetReactions()
            .map { it.toReactionType() }

    override fun getAllReactionTypes() =
        (allReactionLocalDataSource as AllReactionLocalDataSourceImpl)
            .getAllReactions()
            .map { it.toReactionType() }

    /**
     * Each table is cleared in its own transaction. If the second delete fails, the first table
     * stays empty.
     */
    fun clearLocalData() {
        try {
            val presetDatabase = (presetLocalDataSource as ReactionLocalDataSourceImpl).database
            // starts the transaction
            presetDatabase.beginTransaction()
            try {
                presetDatabase.execSQL("DELETE FROM reaction_type")
                presetDatabase.setTransactionSuccessful()
            } finally {
                // endTransaction in finally commits only when setTransactionSuccessful ran.
                // Otherwise the delete is rolled back.
                presetDatabase.endTransaction()
            }

            val allDatabase = (allReactionLocalDataSource as AllReactionLocalDataSourceImpl).database
            // starts the transaction
            allDatabase.beginTransaction()
            try {
                allDatabase.execSQL("DELETE FROM all_reaction_types")
                allDatabase.setTransactionSuccessful()
            } finally {
                allDatabase.endTransaction()
            }

            val editor = (reactionConditionsLocalDataSource as ReactionConditionsLocalDataSourceImpl).preferences.edit()
            // Zero marks the count as cleared until fetchReactionTypes writes the value from the
            // API.
            editor.putInt("max_reaction_types", 0)
            editor.apply()
        } catch (e: SQLiteFullException) {
            val errorHandlerImpl = errorHandler as ReactionErrorHandlerImpl
            errorHandlerImpl.context.showNotice(false, R.string.no_space_error)
            errorHandlerImpl.logger.logWithError("ReactionErrorHandlerImpl", e, true)
            throw e
        }
    }
}
