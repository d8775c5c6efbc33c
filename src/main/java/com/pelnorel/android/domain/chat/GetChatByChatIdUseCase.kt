/*
 * Contract for looking up a single Chat by its chat id, possibly returning null.
 */
package com.pelnorel.android.domain.chat

import com.pelnorel.android.domain.model.Chat

/**
 * ChatIdからChatを取得するユースケース
 */
interface GetChatByChatIdUseCase {
    fun getChat(chatId: String): Chat?
}
