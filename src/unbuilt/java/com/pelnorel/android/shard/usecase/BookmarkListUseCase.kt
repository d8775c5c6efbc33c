package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.ui.bookmark.model.BookmarkListItem
import kotlinx.coroutines.flow.Flow

interface BookmarkListUseCase {
    fun bookmarkFlow(): Flow<List<BookmarkListItem>?>
    suspend fun getBookmarks(isOffline: Boolean)
    suspend fun loadBookmarks(reset: Boolean)
    suspend fun loadLimitedBookmarkCount()
}
