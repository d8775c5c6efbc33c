package com.pelnorel.android.datasource.local.db

/**
 * Runs database work and handles the errors it raises.
 */
interface DatabaseAccessErrorHandler {
    fun <T> execute(block: () -> T): T
}
