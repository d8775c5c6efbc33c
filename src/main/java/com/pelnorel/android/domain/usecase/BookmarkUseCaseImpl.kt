/*
 * Answers bookmark queries from the repository's bookmarkIdsByRoomId map, which is keyed by room
 * id and holds collections of message ids. Lookups and local removals work on that map directly,
 * while deleteBookmark goes through the repository's own method.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.BookmarkRepository

class BookmarkUseCaseImpl(
    internal val bookmarkRepository: BookmarkRepository
) : BookmarkUseCase {

    /**
     * Removes the ids in place from the room's entry. A room with no entry is left unchanged, and
     * nothing is sent to deleteBookmark.
     */
    fun removeBookmarks(roomId: Long, messageIds: Set<String>) {
        bookmarkRepository.bookmarkIdsByRoomId[roomId]?.removeAll(messageIds)
    }

    override fun isBookmarked(roomId: Long, messageId: String): Boolean {
        // Comparing with true turns a missing room entry, which gives null, into false.
        return bookmarkRepository.bookmarkIdsByRoomId[roomId]?.contains(messageId) == true
    }

    override suspend fun deleteBookmark(roomId: Long, messageId: String) =
        bookmarkRepository.deleteBookmark(roomId, messageId)
}
