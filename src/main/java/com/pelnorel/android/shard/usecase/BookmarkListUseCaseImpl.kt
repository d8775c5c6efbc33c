/*
 * Builds bookmark list rows by joining each bookmark's chat with its room and author, and passes
 * paging and count loads through to the bookmark repository. Before rows are built,
 * bookmarkListFlow fetches authors that the user repository does not yet hold.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.BookmarkRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl
import com.pelnorel.android.shard.ui.bookmark.model.BookmarkListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class BookmarkListUseCaseImpl(
    private val bookmarkRepository: BookmarkRepository,
    private val userRepository: UserRepository,
    private val roomRepository: RoomRepository
) : BookmarkListUseCase {

    /**
     * Each emission first fetches unknown authors in onEach and then maps to rows; this order
     * matters because the map step looks up every author by id.
     */
    override fun bookmarkListFlow() = (bookmarkRepository as BookmarkRepositoryImpl).bookmarkItemsFlow.asSharedFlow()
        .onEach { items ->

            if (items == null) {
                // A null list skips the user fetch, and the map below passes it on as null rather
                // than as an empty list.
                return@onEach
            }

            val existingUserIds = (userRepository as UserRepositoryImpl).getUserIds()
            // Account ids 5, 5 and 7, with user 7 already held, give the set {5}, so a single
            // fetchUsersById call covers only the new author.
            val newUserIds = items
                .map { item -> item.chat.accountId }
                .distinct()
                .filter { userId ->
                    !existingUserIds.contains(userId)
                }
                .toSet()

            (userRepository as UserRepositoryImpl).fetchUsersById(newUserIds)
        }
        .map { items ->
            items?.map { bookmarkItem ->
                val room = (roomRepository as RoomRepositoryImpl).getRoomByRoomId(bookmarkItem.chat.roomId)
                // Row room and user fields come from the repositories at mapping time, not from
                // the chat itself.
                val user = (userRepository as UserRepositoryImpl).getUserById(bookmarkItem.chat.accountId)

                BookmarkListItem(
                    chat = bookmarkItem.chat,
                    createdAt = bookmarkItem.createdAt,
                    roomId = room.roomId,
                    roomName = room.name,
                    roomIconUrl = room.iconUrl,
                    userId = user.userId,
                    userName = user.name
                )
            }
        }

    /**
     * The number of bookmarks the message limitation hides, set by loadLimitedBookmarkCount.
     */
    override fun bookmarkFlow(): Flow<Int> = (bookmarkRepository as BookmarkRepositoryImpl).bookmarkCountFlow.asSharedFlow()

    /**
     * Offline, only the bookmarks already held are emitted again; online the newer ones are loaded
     * (or the first page when none is loaded yet).
     */
    override suspend fun getBookmarks(isOffline: Boolean) = bookmarkRepository.getLatestBookmarks(isOffline)

    /**
     * The next page of older bookmarks; reset starts again from the first page.
     */
    override suspend fun loadBookmarks(reset: Boolean) = bookmarkRepository.getBookmarks(reset)

    override suspend fun loadLimitedBookmarkCount() = bookmarkRepository.loadLimitedBookmarkCount()

    /**
     * One lookup per id in input order, so duplicate ids give duplicate rooms in the result.
     */
    override suspend fun getRooms(roomIds: Collection<Long>): List<Room> =
        roomIds.map { (roomRepository as RoomRepositoryImpl).getRoomByRoomId(it) }

    /**
     * Same per-id lookup as getRooms, applied to users.
     */
    override suspend fun getUsers(userIds: Collection<Long>): List<User> =
        userIds.map { (userRepository as UserRepositoryImpl).getUserById(it) }
}
