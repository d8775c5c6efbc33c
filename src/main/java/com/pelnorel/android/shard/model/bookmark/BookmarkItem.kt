/*
 * Holds one bookmarked chat with the created_at text from the server.
 */
package com.pelnorel.android.shard.model.bookmark

import com.pelnorel.android.shard.model.Chat

data class BookmarkItem(
    val chat: Chat,
    val createdAt: String
)
