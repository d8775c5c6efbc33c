package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.MessageLimitation

/**
 * Code typed against this interface calls the message limitation operations through it.
 */
interface MessageLimitationUseCase {
    suspend fun getLimitation(): MessageLimitation?
    suspend fun updateMessageLimitationHeaderLimit()
}
