/*
 * Forwards message deletion to ChatRepository.deleteChat with the chat id and room id in the same
 * order and returns its Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.ChatRepository

class DeleteChatUseCaseImpl(private val chatRepository: ChatRepository) : DeleteChatUseCase {

    override suspend fun execute(chatId: String, roomId: String) =
        chatRepository.deleteChat(chatId, roomId)
}
