package com.pelnorel.android.domain.usecase

/**
 * Deletes a message of a room; failure comes back in the Result.
 */
interface DeleteChatUseCase {
    suspend fun execute(chatId: String, roomId: String): Result<Unit>
}
