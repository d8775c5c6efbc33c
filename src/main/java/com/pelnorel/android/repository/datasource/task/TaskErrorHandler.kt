package com.pelnorel.android.repository.datasource.task

import android.database.sqlite.SQLiteFullException

/**
 * Handles a task write that failed because the device storage is full.
 */
interface TaskErrorHandler {
    fun handleDiskFull(e: SQLiteFullException)
}
