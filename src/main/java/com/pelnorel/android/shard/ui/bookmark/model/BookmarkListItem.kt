/*
 * Holds one bookmark row's chat, creation time, room and user fields for Compose. The room name,
 * room icon URL and user name can be reassigned after construction.
 */
package com.pelnorel.android.shard.ui.bookmark.model

import androidx.compose.runtime.Immutable
import com.pelnorel.android.domain.model.Chat

@Immutable
data class BookmarkListItem(
    val chat: Chat,
    val createdAt: String,
    val roomId: Long,
    var roomName: String,
    var roomIconUrl: String,
    val userId: Long,
    var userName: String
)
