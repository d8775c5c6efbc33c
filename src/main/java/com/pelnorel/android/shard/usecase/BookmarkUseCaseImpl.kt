/*
 * Each bookmark operation is a single pass-through call to BookmarkRepository, and the class keeps
 * no state of its own. Only getBookmarks reshapes data; every other method hands its arguments
 * straight on, so repository behaviour decides ordering, duplicates and persistence.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.BookmarkRepository
import com.pelnorel.android.shard.model.bookmark.BookmarkItem

class BookmarkUseCaseImpl(private val bookmarkRepository: BookmarkRepository) : BookmarkUseCase {
    override fun isBookmarked(roomId: Long, messageId: String): Boolean {
        // The answer comes only from the repository lookup for that room and message pair; nothing
        // is cached here.
        return bookmarkRepository.containsBookmark(roomId, messageId)
    }

    override fun getBookmarks(): List<BookmarkItem> {
        // filterIsInstance keeps only the elements that are BookmarkItem, so nulls and entries of
        // any other type are dropped. An empty repository list gives an empty result.
        return bookmarkRepository.getBookmarks().filterIsInstance<BookmarkItem>()
    }

    override fun deleteBookmarks(bookmarks: Set<String>) {
        bookmarkRepository.saveBookmarkIds(bookmarks)
    }

    override fun clear() {
        bookmarkRepository.clear()
    }

    override fun addBookmarks(roomId: Long, messageId: Set<String>) {
        bookmarkRepository.removeBookmarkIds(roomId, messageId)
    }

    override suspend fun syncBookmark(roomId: Long, messageId: String) {
        bookmarkRepository.removeBookmark(roomId, messageId)
    }

    override fun saveBookmarks(bookmarks: List<BookmarkItem>) {
        bookmarkRepository.saveBookmarks(bookmarks)
    }

    override suspend fun removeBookmark(roomId: Long, messageId: String) {
        // Suspends for as long as the repository removal does.
        bookmarkRepository.removeBookmark(roomId, messageId)
    }

    override fun replaceBookmarks(bookmarks: List<BookmarkItem>) {
        // Replacing is left to the repository, which decides whether the old entries are discarded
        // or merged.
        bookmarkRepository.replaceBookmarks(bookmarks)
    }

    override fun removeBookmarks(roomId: Long, bookmarks: Set<String>) {
        // The room id is passed on so that only ids within that room are targeted.
        bookmarkRepository.deleteBookmarks(roomId, bookmarks)
    }
}
