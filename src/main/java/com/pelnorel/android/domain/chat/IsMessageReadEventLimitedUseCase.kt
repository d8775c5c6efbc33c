package com.pelnorel.android.domain.chat

/**
 * MessageReadEventが制限されているかどうかを返すユースケース
 */
interface IsMessageReadEventLimitedUseCase
