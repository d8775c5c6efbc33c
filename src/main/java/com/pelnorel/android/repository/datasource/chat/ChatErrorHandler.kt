package com.pelnorel.android.repository.datasource.chat

import android.database.sqlite.SQLiteFullException

/**
 * Handles a chat write that failed because the device storage is full.
 */
interface ChatErrorHandler {
    fun handleFullStorage(e: SQLiteFullException)
}
