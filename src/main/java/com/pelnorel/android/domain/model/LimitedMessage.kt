/*
 * Identifies a message by room, account and id, with its creation time.
 */
package com.pelnorel.android.domain.model

data class LimitedMessage(
    val roomId: Long,
    val accountId: Long,
    val messageId: String,
    val createdAt: Long
)
