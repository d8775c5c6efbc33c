/*
 * Marks a room read up to a given message: it checks the message id, loads the stored room, asks
 * the chat repository to record the read point, then derives the room's seen time and unread count
 * from the returned value and saves the room. Both injected repositories must be the concrete
 * implementations, since each is cast to one.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.error.SendEventException

class UpdateChatReadStatusUseCaseImpl(
    private val chatRepository: ChatRepository,
    private val roomRepository: RoomRepository
) : UpdateChatReadStatusUseCase {
    override suspend fun updateReadStatus(
        roomId: Long,
        lastMessageId: String,
        isScrollToBottom: Boolean
    ): Result<Room> {
        // A blank id or "0" fails at once, before either repository is touched.
        if (lastMessageId.isBlank() || lastMessageId == "0") {
            return Result.failure(
                SendEventException(3)
            )
        }
        val shardRoom = (roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
        // A room equal to Room.EMPTY counts as not found.
        if (shardRoom == Room.EMPTY) {
            return Result.failure(SendEventException.createChatInformationFailed())
        }

        // A failure here returns early, so the room is neither changed nor saved.
        val resultDate =
            (chatRepository as ChatRepositoryImpl).changeReadChat(
                roomId,
                lastMessageId,
                isScrollToBottom
            ).getOrElse { return Result.failure(it) }
        // The seen time is capped at the last update time: with lastUpdateTime 100, a returned 120
        // gives lastSeenTime 100 and 0 unread, while 90 gives 10 unread.
        val resultSeenDate = resultDate.coerceAtMost(shardRoom.lastUpdateTime)
        shardRoom.lastSeenTime = resultSeenDate
        val resultUnreadNum = shardRoom.lastUpdateTime - shardRoom.lastSeenTime
        if (resultUnreadNum < 0) {
            shardRoom.lastUpdateTime = shardRoom.lastSeenTime
            shardRoom.unreadNumber = 0
        } else {
            shardRoom.unreadNumber = resultUnreadNum
        }
        // Unread mentions are reset only when the read did not come from scrolling to the bottom.
        if (!isScrollToBottom) {
            shardRoom.unreadMentionNumber = 0
        }
        (roomRepository as RoomRepositoryImpl).addRoom(shardRoom)
        // The returned room is the same object just saved.
        return Result.success(shardRoom)
    }

}
