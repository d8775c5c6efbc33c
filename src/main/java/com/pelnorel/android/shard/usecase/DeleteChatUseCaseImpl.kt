/*
 * Forwards to the chat repository's deleteChat, which takes chatId before roomId, the reverse of
 * execute's order.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.repository.ChatRepository

class DeleteChatUseCaseImpl(private val chatRepository: ChatRepository) : DeleteChatUseCase {
    override suspend fun execute(roomId: String, chatId: String): Result<Unit> {
        return chatRepository.deleteChat(chatId, roomId)
    }
}
