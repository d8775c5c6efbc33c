/*
 * Loads a room's timeline through the timeline repository and saves what it gets into the chat
 * repository. openTimeline picks a start point, either a given message ID or one derived from
 * maxMessageId. It fills with older pages when every loaded message is deleted, fetches extra user
 * information, replaces the room's bookmark IDs and stores the chats. loadNewChats and
 * loadOldChats page forward and backward, recursing past pages that are entirely deleted. Paging
 * state in hasMore, chats, lastMessageId and reachedEnd is shared across these calls on one
 * instance.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.BookmarkRepository
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.usecase.FetchAdditionalUserInformationUseCaseImpl
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.TimelineRepositoryImpl
import com.pelnorel.android.shard.domain.repository.TimelineRepository

/**
 * Each repository is cast to its Impl class before use, so passing any other implementation throws
 * ClassCastException.
 */
class TimelineUseCaseImpl(
    val timelineRepository: TimelineRepository,
    val bookmarkRepository: BookmarkRepository,
    val chatRepository: ChatRepository,
    val fetchAdditionalUserInformationUseCase: FetchAdditionalUserInformationUseCaseImpl
) : TimelineUseCase {
    /**
     * Set from the latest limitedMessageList by fillInChats, loadOldChats and openTimeline;
     * loadNewChats leaves it unchanged.
     */
    var hasMore = false

    // 過去メッセージの取得結果が空だったかどうか
    private var reachedEnd = false

    /**
     * Only fillInChats reads and writes this, to stop re-requesting a page it already fetched.
     */
    private var lastMessageId: String = ""

    /**
     * Only appended to, by loadOldChats and openTimeline, so it accumulates across calls.
     */
    val chats: ArrayList<LimitedMessage> = ArrayList()

    /**
     * Fetches messages older than the map's first entry and merges them into the same map. An
     * empty map is returned as is.
     */
    private suspend fun fillInChats(roomId: Long, messages: MessageMap): Result<MessageMap> {
        val firstMessageId = messages.firstEntry()?.value?.messageId ?: return Result.success(messages)

        // A match means this start point was already used in an earlier all-deleted round, so the
        // map is returned without another request.
        if (firstMessageId == this.lastMessageId) {
            // 二重リクエスト防止
            return Result.success(messages)
        }

        val result = (timelineRepository as TimelineRepositoryImpl).loadOldChats(roomId, firstMessageId)
            .getOrElse { return Result.failure(it) }
        messages.putAll(result.chats)

        hasMore = result.limitedMessageList.isNullOrEmpty().not()

        // 全てが削除された場合、更にロードしようとする
        if (result.chats.isAllDeleted()) {
            // After putAll the first entry is the older page's, so the recursive call starts
            // further back.
            this.lastMessageId = firstMessageId
            return fillInChats(roomId, messages)
        }

        return Result.success(messages)
    }

    /**
     * A failed request returns an empty map and stores nothing. With recursion, every level stores
     * the deepest page returned.
     */
    internal suspend fun loadNewChats(room: Room, messageId: String): MessageMap {
        var messages = (timelineRepository as TimelineRepositoryImpl).loadNewChats(room.roomId, messageId)
            .getOrElse { return MessageMap.emptyMap() }

        messages = when {
            messages.isEmpty() -> MessageMap.emptyMap()

            // 自動で次のページを読み込み
            messages.isAllDeleted() -> loadNewChats(room = room, messageId = messages.lastKey())

            else -> messages
        }

        (chatRepository as ChatRepositoryImpl).addChats(messages)

        return messages
    }

    /**
     * Pages backward from messageId; an all-deleted page recurses from its own first key.
     */
    internal suspend fun loadOldChats(room: Room, messageId: String): MessageMap {
        val result = (timelineRepository as TimelineRepositoryImpl).loadOldChats(room.roomId, messageId)
            .getOrElse {
                reachedEnd = false
                return MessageMap.emptyMap()
            }

        // 次のページの取得に使う
        hasMore = result.limitedMessageList.isNullOrEmpty().not()
        chats.addAll(result.limitedMessageList ?: emptyList())

        var messages = result.chats

        // A recursive call overwrites this, so it ends up reflecting the deepest page fetched.
        reachedEnd = messages.isEmpty()

        messages = when {
            messages.isEmpty() -> MessageMap.emptyMap()

            // NOTE: 自動で次のページを読み込み
            messages.isAllDeleted() -> loadOldChats(room, messages.firstKey())

            else -> messages
        }

        (chatRepository as ChatRepositoryImpl).addChats(messages)

        val countMessageInRoom = (chatRepository as ChatRepositoryImpl).countByRoomId(room.roomId)
        // Once the stored count equals room.messageCount, the earliest returned message is flagged
        // and saved again.
        if (countMessageInRoom == room.messageCount) {
            val last = messages.firstEntry()?.value
            if (last != null) {
                // ルーム内の全メッセージを取得済みなら先頭メッセージに印を付ける
                last.flagged = true
                (chatRepository as ChatRepositoryImpl).addChat(last)
            }
        }

        return messages
    }

    override suspend fun openTimeline(
        room: Room,
        messageId: String,
        isMoveTimeline: Boolean
    ): Result<MessageMap> {
        if (room == Room.EMPTY) {
            return Result.failure(Throwable("Room information is nothing"))
        }

        // True when bookmark IDs for this room are already cached.
        val bookmarkLoaded = (bookmarkRepository as BookmarkRepositoryImpl).bookmarkIdsByRoomId.get(room.roomId) != null

        val messageList = if (messageId.isBlank().not()) {
            // 指定のメッセージ位置からロード
            (timelineRepository as TimelineRepositoryImpl).jumpMessage(
                room.roomId,
                messageId,
                bookmarkLoaded
            )
        } else {
            // Without a message ID, loading starts one past maxMessageId (blank counts as 0) but
            // never below 20. For example, 57 gives "58" and 5 gives "20".
            val first = (room.maxMessageId.toLongOrNull() ?: 0L).let {
                if (it >= 20L) {
                    it + 1
                } else {
                    20L
                }
            }
            val jumpChatId = first.toString(10)
            (timelineRepository as TimelineRepositoryImpl).getRoomInfo(room, jumpChatId, bookmarkLoaded)
        }.getOrElse { return Result.failure(it) }

        // When moving the timeline, an all-deleted result is returned without back-filling.
        val chats = if (!isMoveTimeline && messageList.chats.isAllDeleted()) {
            // 全て削除済みの場合は過去のメッセージで埋める
            fillInChats(room.roomId, messageList.chats).getOrElse { return Result.failure(it) }
        } else {
            messageList.chats
        }

        // Runs on the final map, including any back-filled older messages.
        fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(room.roomId, chats.values.toList())

        // A null bookmark list leaves the cached IDs untouched; otherwise the cached list is
        // emptied in place and refilled.
        messageList.bookMarks?.also {
            val list = (bookmarkRepository as BookmarkRepositoryImpl).getRoomIds(room.roomId).also { list -> list.clear() }
            list.addAll(it)
        }

        (chatRepository as ChatRepositoryImpl).addChats(chats)

        hasMore = messageList.limitedMessageList.isNullOrEmpty().not()

        this.chats.addAll(messageList.limitedMessageList ?: emptyList())

        return Result.success(chats)
    }

    companion object
}
