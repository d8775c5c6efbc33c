/*
 * Carries a message search result decoded from JSON, with chats keyed by string and optional limit
 * data.
 */
package com.pelnorel.android.repository.datasource.searchmessage

import com.pelnorel.android.repository.datasource.chat.Chat
import com.pelnorel.android.repository.datasource.chat.MessageLimitData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing message_limit_dat decodes as null, but msg_dat has no default, so it is required.
 */
@Serializable
data class SearchMessageResponse(
    @SerialName("msg_dat") val message: Map<String, Chat>,
    @SerialName("message_limit_dat") val messageLimitData: MessageLimitData? = null
)
