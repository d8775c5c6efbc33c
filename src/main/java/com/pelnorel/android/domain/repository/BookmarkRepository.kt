/*
 * Bookmarks grouped by room. Suspend calls add, delete, load and clear bookmarks, and two nested
 * exceptions describe failed adds and deletes.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.BookmarkItem

interface BookmarkRepository {
    /**
     * Maps a room id to the message ids bookmarked in it; because the ids are held in a set, a
     * repeated id is stored once.
     */
    val bookmarkIdsByRoomId: MutableMap<Long, MutableSet<String>>
    suspend fun addBookmark(roomId: Long, messageId: String)
    suspend fun deleteBookmark(roomId: Long, messageId: String)
    suspend fun deleteBookmarkItems(messageIds: Set<String>)
    suspend fun clear()
    suspend fun getBookmarks(reset: Boolean)
    suspend fun getLatestBookmarks(cacheOnly: Boolean)
    suspend fun loadLimitedBookmarkCount()
    suspend fun onGetMyBookmarkMessages(items: List<BookmarkItem>)

    /**
     * As a data class, two instances with the same errorCode compare equal.
     */
    data class AddBookmarkException(val errorCode: Int) : RuntimeException() {
        companion object {
            // The timeline shows the bookmark limit dialog for LIMIT_REACHED (0) only.
            const val LIMIT_REACHED = 0
            const val API_ERROR = 1
        }
    }

    class DeleteBookmarkException : RuntimeException()
}
