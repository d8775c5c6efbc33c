/*
 * Message limitation data. fetch returns it as a Result, getMessageLimitation returns it or null,
 * clearData drops it, and a header hide-limit time is kept separately.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.MessageLimitation

interface MessageLimitationRepository {
    suspend fun clearData(): Unit
    suspend fun fetch(): Result<MessageLimitation>
    suspend fun getMessageLimitation(): MessageLimitation?
    suspend fun getMessageLimitationHeaderHideLimit(): Long?
    suspend fun updateMessageLimitationHeaderLimit(time: Long): Unit
}
