/*
 * Delegates to UserRepositoryImpl.getUserById; any other injected repository type makes the cast
 * throw ClassCastException.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl

class GetUserByIdUseCaseImpl(
    private val userRepository: UserRepository
) : GetUserByIdUseCase {

    override suspend fun execute(userId: Long) =
        (userRepository as UserRepositoryImpl).getUserById(userId)
}
