/*
 * Gets the current user in two steps. It takes the id from the account repository's getMyId, then
 * loads that user through getUserById. Both repositories must be their Impl classes, or the casts
 * throw ClassCastException.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl

@Deprecated("不要")
class GetCurrentUserUseCaseImpl(
    internal val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    internal val userDao: UserDaoImpl
) : GetCurrentUserUseCase {

    override suspend fun getCurrentUser() = (accountRepository as AccountRepositoryImpl).getMyId()
        .let { myId -> (userRepository as UserRepositoryImpl).getUserById(myId) }
}
