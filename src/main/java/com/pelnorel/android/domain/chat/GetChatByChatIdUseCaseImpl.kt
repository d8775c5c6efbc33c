/*
 * Looks up a chat by passing the id to the chat repository's findChat and returning that result,
 * including null.
 */
package com.pelnorel.android.domain.chat

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl

/**
 * ChatIdからChatを取得するユースケースの実装クラス
 */
class GetChatByChatIdUseCaseImpl(
    private val chatRepository: ChatRepository
) : GetChatByChatIdUseCase {

    override fun getChat(chatId: String): Chat? {
        // The repository must be a ChatRepositoryImpl, or this cast throws ClassCastException.
        return (chatRepository as ChatRepositoryImpl).findChat(chatId)
    }
}
