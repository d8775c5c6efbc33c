/*
 * Serializable page of bookmarked messages, with a key for fetching the next page and message
 * limit data.
 */
package com.pelnorel.android.repository.datasource.bookmark

import com.pelnorel.android.repository.datasource.chat.Chat
import com.pelnorel.android.repository.datasource.chat.MessageLimitData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkListResponse(
    @SerialName("next_start_key") val nextStartKey: String? = null,
    @SerialName("bookmark_message_list") val bookmarkMessageList: List<BookmarkMessage>? = null,
    @SerialName("message_limit_dat") val messageLimitData: MessageLimitData? = null
) {

    /**
     * Each entry pairs a room id and creation time with the Chat decoded from the "message" key.
     */
    @Serializable
    data class BookmarkMessage(
        @SerialName("room_id") val roomId: Long,
        @SerialName("created_at") val createdAt: Long,
        @SerialName("message") val chat: Chat
    )
}
