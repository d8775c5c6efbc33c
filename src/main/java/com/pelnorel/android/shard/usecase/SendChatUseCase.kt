/*
 * Sends a chat body to a room and returns the outcome as Result<Chat>.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Chat

interface SendChatUseCase {
    suspend fun execute(roomId: Long, body: String, isDraft: Boolean, isShowReply: Boolean): Result<Chat>
}
