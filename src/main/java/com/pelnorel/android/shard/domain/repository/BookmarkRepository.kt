/*
 * Declares bookmark storage and sync: two Flows stream the bookmark list and its count,
 * non-suspending methods save, replace or remove bookmarks and id sets, and suspend methods handle
 * sync, refresh, adding, removing and deleting all. Two nested RuntimeException types carry
 * failures.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.bookmark.BookmarkItem
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {

    fun observeBookmarks(): Flow<List<BookmarkItem>>
    fun observeBookmarkCount(): Flow<Int>

    /**
     * The star-projected ArrayList lets callers read elements only as Any? and add nothing to it.
     */
    fun getBookmarks(): ArrayList<*>
    suspend fun syncBookmarks(force: Boolean)
    suspend fun refreshBookmarks(force: Boolean)
    fun saveBookmarks(bookmarks: List<BookmarkItem>)
    fun replaceBookmarks(bookmarks: List<BookmarkItem>)
    fun saveBookmarkIds(ids: Set<String>)
    fun updateBookmarkIds(roomId: Long, ids: Set<String>)
    fun deleteBookmarks(roomId: Long, ids: Set<String>)
    fun removeBookmarkIds(roomId: Long, ids: Set<String>)

    suspend fun addBookmark(roomId: Long, messageId: String)
    suspend fun removeBookmark(roomId: Long, messageId: String)
    fun containsBookmark(roomId: Long, messageId: String): Boolean
    fun isBookmarked(roomId: Long): Boolean
    suspend fun deleteAllBookmarks()
    fun clear()

    /**
     * Equality and hash depend only on errorCode, so two instances with the same code compare
     * equal even though each has its own stack trace.
     */
    class AddBookmarkException(val errorCode: Int) : RuntimeException() {
        companion object {}

        override fun equals(other: Any?): Boolean {
            return other is AddBookmarkException && errorCode == other.errorCode
        }

        override fun hashCode(): Int {
            return errorCode.hashCode()
        }
    }

    /**
     * With no fields or equals override, two instances are equal only when they are the same
     * object.
     */
    class DeleteBookmarkException : RuntimeException()
}
