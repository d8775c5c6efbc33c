package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.ChatRepository

class DeleteChatUseCaseImpl(private val chatRepository: ChatRepository) : DeleteChatUseCase {

    /**
     * Both ids are Strings, so swapping chatId and roomId still compiles.
     */
    suspend fun execute(chatId: String, roomId: String) =
        chatRepository.deleteChat(chatId, roomId)
}
