/*
 * Reacts to a full SQLite database during chat storage by showing a notice and logging the error.
 */
package com.pelnorel.android.shard.errorhandler.repository.chat

import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.repository.datasource.chat.ChatErrorHandler
import jp.ecstudio.chatworkandroid.R

class ChatErrorHandlerImpl(
    private val context: Context,
    private val logger: Logger
) : ChatErrorHandler {

    override fun handleFullStorage(e: SQLiteFullException) {
        context.showNotice(false, R.string.no_space_error)

        val message = "ChatErrorHandlerImpl"
        logger.logWithError(message, e)

        // The same exception is rethrown after the notice and log, so the caller's operation still
        // fails.
        throw e
    }

    companion object
}
