package com.pelnorel.android.domain.chat

import com.pelnorel.android.domain.repository.ChatRepository

/**
 * ChatIdからChatのリストを取得するユースケースの実装クラス
 */
class GetChatListByChatIdUseCaseImpl(
    internal val chatRepository: ChatRepository
) : GetChatListByChatIdUseCase
