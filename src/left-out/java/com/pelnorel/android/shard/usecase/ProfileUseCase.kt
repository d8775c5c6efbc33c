/*
 * Declares user operations: observing users as flows, starting a direct chat, and sending,
 * checking or canceling contact requests. Failures come back as Result or Boolean.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.User
import kotlinx.coroutines.flow.Flow

interface ProfileUseCase {

    /**
     * Common base, so callers can catch every nested failure as one IllegalStateException subtype.
     */
    abstract class ProfileException(e: Throwable? = null) : IllegalStateException(e)

    class UserFetchException(e: Throwable? = null) : ProfileException(e)

    /**
     * Unlike UserFetchException, it never carries a cause.
     */
    class UserNothingException : ProfileException()

    suspend fun startDirectChat(userId: Long): Result<Long>

    fun observeUser(userId: Long): Flow<User>

    fun observeUsersByName(name: String): Flow<User>

    suspend fun requestContact(user: User): Result<Unit>

    suspend fun isExistContactRequest(userId: Long): Boolean

    suspend fun cancelContactRequest(userId: Long): Result<Unit>

    suspend fun isContactSearchRequested(userId: Long): Boolean

    fun resolveUserId(userId: Long): Long
}
