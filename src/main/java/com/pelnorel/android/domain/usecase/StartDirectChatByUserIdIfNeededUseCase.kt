/*
 * Declares a suspending operation that takes a user id and returns a Result holding a Long.
 */
package com.pelnorel.android.domain.usecase

interface StartDirectChatByUserIdIfNeededUseCase {
    suspend fun execute(userId: Long): Result<Long>
}
