package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.User
import kotlinx.coroutines.flow.Flow

interface ProfileUseCase {

    /**
     * Base for the errors below; catching IllegalStateException also catches them. The cause is
     * optional and may be null.
     */
    abstract class ProfileException(e: Throwable? = null) : IllegalStateException(e)

    class UserFetchException(e: Throwable? = null) : ProfileException(e)

    class UserNothingException : ProfileException()

    suspend fun insertUser(userId: Long): Result<Long>

    fun observeUser(userId: Long): Flow<User>

    fun observeUsersByName(name: String): Flow<User>

    suspend fun updateUser(user: User): Result<Unit>

    suspend fun existsUser(userId: Long): Boolean

    suspend fun removeUser(userId: Long): Result<Unit>

    suspend fun isUserActive(userId: Long): Boolean

    fun resolveUserId(userId: Long): Long
}
