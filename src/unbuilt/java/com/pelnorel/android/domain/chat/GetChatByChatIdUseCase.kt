package com.pelnorel.android.domain.chat

/**
 * ChatIdからChatを取得するユースケース
 */
interface GetChatByChatIdUseCase
