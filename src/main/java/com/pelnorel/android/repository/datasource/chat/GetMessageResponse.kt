/*
 * Decodes a message payload whose chats sit in a two-level map keyed by strings.
 */
package com.pelnorel.android.repository.datasource.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * message_dat is required, but limit data may be absent.
 */
@Serializable
data class GetMessageResponse(
    @SerialName("message_dat")
    val message: Map<String, Map<String, Chat>>,
    @SerialName("message_limit_dat")
    val messageLimitData : MessageLimitData? = null,
)
