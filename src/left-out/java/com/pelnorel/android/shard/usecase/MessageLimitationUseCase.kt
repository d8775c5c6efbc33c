/*
 * Declares suspending calls to read, enable, disable, clear and query message limitation, plus a
 * check for one room keyed by a String id.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.MessageLimitation

interface MessageLimitationUseCase {
    suspend fun getMessageLimitation(): MessageLimitation
    suspend fun enableMessageLimitation()
    suspend fun disableMessageLimitation()
    suspend fun isMessageLimitationEnabled(): Boolean
    suspend fun clearMessageLimitation()
    suspend fun isMessageLimited(roomId: String): Boolean
}
