/*
 * Loads a user by id, returning the User directly.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.User

interface GetUserByIdUseCase {
    suspend fun execute(userId: Long): User
}
