/*
 * Declares profile lookups as flows and contact requests as suspending Results, plus exceptions
 * for fetch failures and absent users.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.User
import kotlinx.coroutines.flow.Flow

interface ProfileUseCase {
    fun fetchUserById(userId: Long): Flow<User>
    fun getUserByPelnorelId(pelnorelId: String): Flow<User>
    fun getMyProfileFlow(accountId: Long): Flow<User>
    suspend fun cancelContactRequest(userId: Long): Result<Unit>
    suspend fun requestContact(user: User): Result<Unit>

    abstract class ProfileException : IllegalStateException {
        // The cast to Throwable? makes this call the cause constructor of the superclass, not the
        // message one.
        constructor() : super(null as Throwable?)
        constructor(e: Throwable) : super(e)
    }

    class UserFetchException : ProfileException {
        constructor() : super()
        constructor(e: Throwable) : super(e)
    }

    class UserNothingException : ProfileException {
        constructor() : super()
    }
}
