package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.repository.helper.Db

/**
 * Empties the app's local database, for a new login or a wiped account.
 */
class DataBaseUseCaseImpl {

    /**
     * Closes the database and deletes its file; the next access creates it again, empty.
     */
    fun resetDatabase() {
        Db.reset()
    }

    /**
     * Drops every stored room, message, user and setting of all accounts on this device.
     */
    fun clearAllData() {
        resetDatabase()
    }
}
