/*
 * Declares one suspend call that deletes a chat in a room and returns a Result.
 */
package com.pelnorel.android.shard.usecase

interface DeleteChatUseCase {
    suspend fun execute(roomId: String, chatId: String): Result<Unit>
}
