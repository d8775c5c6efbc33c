/*
 * Decoded chat-list body where either JSON key may be absent, which leaves that field null.
 */
package com.pelnorel.android.repository.datasource.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatListResponse(
    @SerialName("chat_list")
    val chatList: List<Chat>? = null,
    @SerialName("message_limit_dat")
    val messageLimitData : MessageLimitData? = null
)
