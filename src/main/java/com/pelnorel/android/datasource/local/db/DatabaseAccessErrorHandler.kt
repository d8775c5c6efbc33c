package com.pelnorel.android.datasource.local.db

interface DatabaseAccessErrorHandler {
    fun <T> execute(block: () -> T): T
}
