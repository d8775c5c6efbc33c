/*
 * Decodes the unbrowsable message list, where each entry names a room, an account, a message id
 * and a creation time.
 */
package com.pelnorel.android.repository.datasource.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageLimitData (
    @SerialName("unbrowsable_message_list")
    val limitedMessageList: List<LimitedMessage>? = null
) {
    /**
     * Every key is required in each entry.
     */
    @Serializable
    data class LimitedMessage(
        @SerialName("room_id")
        val roomId: Long,
        @SerialName("account_id")
        val accountId: Long,
        @SerialName("message_id")
        val messageId: String,
        @SerialName("created_at")
        val createdAt: Long
    )
}
