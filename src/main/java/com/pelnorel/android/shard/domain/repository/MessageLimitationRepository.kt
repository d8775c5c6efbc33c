/*
 * Message-limit access, all suspending: the limitation comes back either as a nullable value or
 * inside Result, and the remaining count as a Long.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.MessageLimitation

interface MessageLimitationRepository {

    suspend fun fetchMessageLimitation(): MessageLimitation?
    suspend fun fetchMessageLimitationResult(): Result<MessageLimitation>
    suspend fun getRemainingMessageCount(): Long
    suspend fun refreshMessageLimitation()
    suspend fun updateMessageLimitation(limit: Long)
}
