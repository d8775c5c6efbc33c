/*
 * Opens a direct chat with a user and returns a Long result.
 */
package com.pelnorel.android.shard.usecase

/**
 * StartDirectChatUseCase
 *
 */
interface StartDirectChatUseCase {

    suspend fun execute(userId: Long): Result<Long>
}
