package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.ui.bookmark.model.BookmarkListItem
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark list: its rows, the number of bookmarks hidden by the message limitation, and the
 * loads behind them.
 */
interface BookmarkListUseCase {
    fun bookmarkListFlow(): Flow<List<BookmarkListItem>?>
    fun bookmarkFlow(): Flow<Int>
    suspend fun getBookmarks(isOffline: Boolean)
    suspend fun loadBookmarks(reset: Boolean)
    suspend fun loadLimitedBookmarkCount()
    suspend fun getRooms(roomIds: Collection<Long>): List<Room>
    suspend fun getUsers(userIds: Collection<Long>): List<User>
}
