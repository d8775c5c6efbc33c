/*
 * Wraps database work so that a full-storage SQLite failure is shown to the user and recorded
 * before it propagates. Any other exception passes through unchanged.
 */
package com.pelnorel.android.shard

import android.content.Context
import android.database.sqlite.SQLiteFullException

import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.feature.common.ext.showNotice

import jp.ecstudio.chatworkandroid.R

class DatabaseAccessErrorHandlerImpl(
    private val context: Context,
    private val logger: Logger
) : DatabaseAccessErrorHandler {

    override fun <T> execute(block: () -> T): T {
        try {
            return block()
        } catch (e: SQLiteFullException) {
            context.showNotice(false, R.string.no_space_error)
            logger.logWithError(
                tag = "DatabaseAccessErrorHandlerImpl",
                throwable = e,
                shouldRecord = true,
            )
            // Rethrown so the caller still sees the failure; this handler only adds the notice and
            // the log.
            throw e
        }
    }

    companion object

}
