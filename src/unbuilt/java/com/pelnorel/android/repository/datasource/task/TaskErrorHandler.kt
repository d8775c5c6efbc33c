package com.pelnorel.android.repository.datasource.task

import android.database.sqlite.SQLiteFullException

interface TaskErrorHandler {
    fun handleDiskFull(e: SQLiteFullException)
}
