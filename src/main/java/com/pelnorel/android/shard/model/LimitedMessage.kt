/*
 * Identifies one message by room, account and id, along with its creation time.
 */
package com.pelnorel.android.shard.model

data class LimitedMessage(val roomId: Long, val accountId: Long, val messageId: String, val createdAt: Long)
