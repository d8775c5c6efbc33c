package com.pelnorel.android.shard.data.datasource.local

/**
 * The logged-in account's credentials as this device stores them.
 */
interface AuthLocalDataSource {

    /** The logged-in account's token, or null when no account is logged in. */
    val token: String?
}
