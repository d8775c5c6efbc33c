package com.pelnorel.android.repository.datasource.chat

import android.database.sqlite.SQLiteFullException

interface ChatErrorHandler {
    fun handleFullStorage(e: SQLiteFullException)
}
