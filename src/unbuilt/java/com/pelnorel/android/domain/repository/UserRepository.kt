package com.pelnorel.android.domain.repository

import com.pelnorel.android.shard.data.repository.UserRepositoryImpl

interface UserRepository {

    /**
     * Throws ClassCastException unless this is a UserRepositoryImpl; forceUpdate defaults to true.
     */
    suspend fun getUsers(forceUpdate: Boolean = true) =
        (this as UserRepositoryImpl).getMentions(emptyList(), 0L, forceUpdate)
}
