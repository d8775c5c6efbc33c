package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.dao.datastore.UserDataStore
import com.pelnorel.android.shard.repository.helper.Db

/**
 * Empties the app's database (cwdb.db) when an account's data is dropped or replaced by a login.
 */
class DataBaseUseCaseImpl {
    /**
     * Empties every table of the database.
     */
    fun resetDatabase() {
        Db.reset()
    }

    /**
     * Empties the database and the user cache filled from it, before a first login.
     */
    fun clearAllData() {
        resetDatabase()
        UserDataStore.usersById.clear()
    }
}
