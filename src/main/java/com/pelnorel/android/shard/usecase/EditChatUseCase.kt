/*
 * Saves a new body for an existing message in a room and returns the resulting Chat wrapped in a
 * Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Chat

interface EditChatUseCase {
    suspend fun execute(chatId: String, body: String, isDraft: Boolean, roomId: Long): Result<Chat>
}
