/*
 * Keeps an ordered in-memory list of bookmarked messages and a per-room set of bookmarked message
 * ids, both filled from ApiService responses. Each change to the list is published as a copied
 * snapshot through a replaying shared flow. getBookmarks appends older pages using a page token,
 * and getLatestBookmarks prepends newer items through onLoadMyBookmarkMessages. deleteBookmark
 * removes an item before calling the server and puts it back if the call fails. A mutex guards
 * most list changes, and clear resets the list, the id map and the token, so the next load starts
 * from the first page.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.BookmarkItem
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.repository.BookmarkRepository
import com.pelnorel.android.domain.repository.BookmarkRepository.AddBookmarkException
import com.pelnorel.android.domain.repository.BookmarkRepository.DeleteBookmarkException
import com.pelnorel.android.shard.domainservice.ApiService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BookmarkRepositoryImpl constructor(
    private val apiService: ApiService
) : BookmarkRepository {

    /**
     * Older pages are appended at the end and newer items are inserted at index 0, so the first
     * element is the one treated as newest.
     */
    private val bookmarkItems = ArrayList<BookmarkItem>()
    /**
     * Has a replay of one and an extra buffer of one; the initial null, emitted again by clear,
     * lets collectors tell "not loaded yet" apart from an empty list.
     */
    val bookmarkItemsFlow = MutableSharedFlow<List<BookmarkItem>?>(1, 1).apply {
        tryEmit(null)
    }
    /**
     * With a replay of one and DROP_OLDEST, emit never suspends, and a new count replaces the
     * previous one.
     */
    val bookmarkCountFlow = MutableSharedFlow<Int>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val bookmarkIdsByRoomId = mutableMapOf<Long, MutableSet<String>>()
    private val mutex = Mutex()
    /**
     * Null means no page has been requested yet, a blank string means the last page was reached,
     * and any other value is the key for the next page.
     */
    private var nextPageToken: String? = null

    /**
     * The room's id set is changed only after the server answers; a failure removes the id and is
     * turned into an AddBookmarkException.
     */
    override suspend fun addBookmark(roomId: Long, messageId: String) {
        apiService.addBookmark(roomId = roomId, messageId = messageId)
            .onSuccess {
                getRoomIds(roomId).add(messageId)
            }.onFailure { e ->
                getRoomIds(roomId).remove(messageId)
                // Only this exact error message maps to LIMIT_REACHED; any other failure,
                // including a null message, maps to API_ERROR.
                when (e.message) {
                    "BOOKMARK_COUNT_LIMIT_REACHED" -> throw AddBookmarkException(AddBookmarkException.LIMIT_REACHED)
                    else -> throw AddBookmarkException(AddBookmarkException.API_ERROR)
                }
            }
    }

    override suspend fun deleteBookmark(roomId: Long, messageId: String) {
        var deletedItem: BookmarkItem? = null
        var index = -1

        // The item is removed before the network call, and its position is recorded so a failed
        // call can restore it.
        mutex.withLock {
            val found = bookmarkItems.firstOrNull { it.chat.messageId == messageId }
            if (found != null) {
                deletedItem = found
                index = bookmarkItems.indexOf(found)
                setOf(found.chat.messageId).forEach { id ->
                    bookmarkItems.removeIf { it.chat.messageId == id }
                }
                bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
            }
        }

        // On failure the id goes back into the room set, and the item is reinserted at min(index,
        // size). For example, an item taken from index 5 of a list that now holds 3 items is
        // inserted at 3, the end. It is skipped if a reload brought it back in the meantime, and
        // the exception is then thrown.
        apiService.deleteBookmark(roomId = roomId, messageId = messageId)
            .onSuccess {
                getRoomIds(roomId).remove(messageId)
            }.onFailure {
                getRoomIds(roomId).add(messageId)
                deletedItem?.let { item ->
                    if (index >= 0) {
                        mutex.withLock {
                            if (bookmarkItems.none { it.chat.messageId == item.chat.messageId }) {
                                bookmarkItems.add(minOf(index, bookmarkItems.size), item)
                                bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
                            }
                        }
                    }
                }
                throw DeleteBookmarkException()
            }
    }

    /**
     * Changes only the local list; the server and bookmarkIdsByRoomId are not touched.
     */
    override suspend fun deleteBookmarkItems(messageIds: Set<String>) {
        mutex.withLock {
            messageIds.forEach { id ->
                bookmarkItems.removeIf { it.chat.messageId == id }
            }
            bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
        }
    }

    override suspend fun clear() {
        mutex.withLock {
            bookmarkItems.clear()
            bookmarkItemsFlow.tryEmit(null)
            bookmarkIdsByRoomId.clear()
            nextPageToken = null
        }
    }

    /**
     * A reset empties the list and nulls the token, so the request below fetches the first page.
     */
    override suspend fun getBookmarks(reset: Boolean) {
        if (reset) {
            mutex.withLock {
                bookmarkItems.clear()
                nextPageToken = null
            }
        }

        // A blank token means every page has been loaded
        if (nextPageToken != null && nextPageToken.isNullOrBlank()) {
            return
        }

        // Items whose id is already in the list are skipped, the rest are appended, and a full
        // snapshot is emitted. A missing nextStartKey is stored as "", which makes later calls
        // return early. Failures are rethrown.
        apiService.loadMyOldBookmarkMessages(nextPageToken)
            .onSuccess { response ->
                response.bookmarkMessageList?.forEach {
                    if (bookmarkItems.any { b -> b.chat.messageId == it.chat.id }) {
                        return@forEach
                    }
                    val item = BookmarkItem(
                        chat = Chat.create(
                            chatId = it.chat.id,
                            message = it.chat.message,
                            accountId = it.chat.accountId,
                            roomId = it.roomId,
                            talkTime = it.chat.talkTime,
                            updateTime = it.chat.editTime ?: 0L,
                            reactionsJson = ""
                        ),
                        createdAt = it.createdAt.toString()
                    )
                    mutex.withLock {
                        bookmarkItems.add(item)
                    }
                }

                mutex.withLock {
                    bookmarkItemsFlow.emit(bookmarkItems.toList())
                }

                nextPageToken = response.nextStartKey ?: ""
            }.onFailure {
                throw it
            }
    }

    override suspend fun getLatestBookmarks(cacheOnly: Boolean) {
        // The cached list is emitted first, so collectors see data before any network call.
        mutex.withLock {
            if (bookmarkItems.isNotEmpty()) {
                bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
            }
        }

        if (cacheOnly) {
            return
        }

        // If nothing has been loaded yet, a first-page load is done instead of a newer-than query.
        if (nextPageToken == null) {
            getBookmarks(false)
            return
        }

        // Uses the front item's createdAt, parsed as a base-10 Long, as the lower bound; an empty
        // list gives 0.
        val lastCreatedAt: Long = bookmarkItems.firstOrNull()?.createdAt?.toLong(10) ?: 0L
        apiService.loadMyLatestBookmarkMessages(
            createdAt = lastCreatedAt
        ).onSuccess { response ->
            onLoadMyBookmarkMessages(
                response.bookmarkMessageList?.map {
                    BookmarkItem(
                        chat = Chat.create(
                            chatId = it.chat.id,
                            message = it.chat.message,
                            accountId = it.chat.accountId,
                            roomId = it.roomId,
                            talkTime = it.chat.talkTime,
                            updateTime = it.chat.editTime ?: 0L,
                            reactionsJson = ""
                        ),
                        createdAt = it.createdAt.toString()
                    )
                } ?: listOf()
            )
        }.onFailure {
            throw it
        }
    }

    override suspend fun loadLimitedBookmarkCount() {
        apiService.loadMyUnbrowsableBookmarkMessages()
            .onSuccess { response ->
                val count = response.messageLimitData?.limitedMessageList?.size ?: 0
                bookmarkCountFlow.emit(count)
            }
    }

    /**
     * Replaces items already in the list in place, matched by message id; items not already in the
     * list are not added. Ids are added only to rooms that already have a set, since the map is
     * not filled with getOrPut here.
     */
    override suspend fun onGetMyBookmarkMessages(items: List<BookmarkItem>) {
        items.forEach { item ->
            mutex.withLock {
                val index = bookmarkItems.indexOfFirst { it.chat.messageId == item.chat.messageId }
                if (index >= 0) {
                    bookmarkItems.removeAt(index)
                    bookmarkItems.add(index, item)
                }
            }
        }

        val grouped = items.groupBy { it.chat.roomId }
        grouped.forEach { (roomId, list) ->
            val messageIds = list.map { it.chat.messageId }.toSet()
            bookmarkIdsByRoomId[roomId]?.addAll(messageIds)
        }
        mutex.withLock {
            bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
        }
    }

    internal fun getRoomIds(roomId: Long): MutableSet<String> {
        // Creates and stores an empty set the first time a room is used, so callers can always add
        // or remove.
        return bookmarkIdsByRoomId.getOrPut(roomId) { mutableSetOf() }
    }

    internal suspend fun onLoadMyBookmarkMessages(items: List<BookmarkItem>) {
        mutex.withLock {
            // Inserting the reversed input at index 0 keeps its order at the front: adding [A, B]
            // to [C] inserts B, then A, which gives [A, B, C]. Duplicates are skipped.
            items.reversed().forEach { item ->
                if (bookmarkItems.any { it.chat.messageId == item.chat.messageId }) {
                    return@forEach
                }
                bookmarkItems.add(0, item)
            }
            bookmarkItemsFlow.tryEmit(bookmarkItems.toList())
        }
    }
}
