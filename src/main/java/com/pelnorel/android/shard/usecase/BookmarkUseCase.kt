/*
 * Declares bookmark operations keyed by a room id and message id strings. Only syncBookmark and
 * removeBookmark suspend; the rest are plain blocking calls.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.bookmark.BookmarkItem

interface BookmarkUseCase {
    fun isBookmarked(roomId: Long, messageId: String): Boolean
    fun getBookmarks(): List<BookmarkItem>
    /**
     * Unlike removeBookmarks, this takes message ids without a room id.
     */
    fun deleteBookmarks(bookmarks: Set<String>)
    fun clear()
    fun addBookmarks(roomId: Long, messageId: Set<String>)
    suspend fun syncBookmark(roomId: Long, messageId: String)
    fun saveBookmarks(bookmarks: List<BookmarkItem>)
    suspend fun removeBookmark(roomId: Long, messageId: String)
    fun replaceBookmarks(bookmarks: List<BookmarkItem>)
    fun removeBookmarks(roomId: Long, bookmarks: Set<String>)
}
