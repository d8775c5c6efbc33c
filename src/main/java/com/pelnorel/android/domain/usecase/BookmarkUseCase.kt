/*
 * Declares checking whether a room message is bookmarked and deleting that bookmark.
 */
package com.pelnorel.android.domain.usecase

interface BookmarkUseCase {
    fun isBookmarked(roomId: Long, messageId: String): Boolean
    suspend fun deleteBookmark(roomId: Long, messageId: String)
}
