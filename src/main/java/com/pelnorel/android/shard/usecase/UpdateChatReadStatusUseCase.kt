/*
 * Declares a suspend read-status update taking room ID, last message ID and scroll flag, returning
 * Result<Room>.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room

interface UpdateChatReadStatusUseCase {
    suspend fun updateReadStatus(
        roomId: Long,
        lastMessageId: String,
        isScrollToBottom: Boolean
    ): Result<Room>
}
