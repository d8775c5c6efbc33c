package com.pelnorel.android.domain.chat

/**
 * ChatIdからChatのリストを取得するユースケース
 */
interface GetChatListByChatIdUseCase
