/*
 * When a SQLiteFullException reaches handleDiskFull, it shows the user a no-space notice and logs
 * the exception, then rethrows it.
 */
package com.pelnorel.android.shard.errorhandler.repository.task

import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.repository.datasource.task.TaskErrorHandler
import jp.ecstudio.chatworkandroid.R

class TaskErrorHandlerImpl(
    private val context: Context,
    private val logger: Logger
) : TaskErrorHandler {
    override fun handleDiskFull(e: SQLiteFullException) {
        context.showNotice(false, R.string.no_space_error)
        logger.logWithError("TaskErrorHandlerImpl", e, true)
        // Rethrown so the caller still fails; the notice and log do not swallow it.
        throw e
    }

    companion object
}
