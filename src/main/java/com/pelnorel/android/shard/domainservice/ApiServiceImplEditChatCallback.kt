/*
 * When a chat edit succeeds, bumps the room's counters, stores the edited chat and resumes the
 * caller with it; otherwise it resumes with a SendEventException. Room reads and writes cast
 * service.roomDao to RoomDaoImpl, and service.chatMapper converts the chat before
 * service.chatDataSource saves it. The resume comes only after both writes.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

/**
 * API request callback when editing chat
 */
class ApiServiceImplEditChatCallback(
    private val continuation: CancellableContinuation<Chat>,
    private val service: ApiServiceImpl,
    private val roomId: Long,
    private val notify: Boolean,
    private val chatId: String,
    private val text: String,
    private val accountId: Long,
    private val ownerId: Long
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            val room = (service.roomDao as RoomDaoImpl).getRoom(roomId)
            // A missing room fails the call before anything is written.
            if (room == Room.EMPTY) {
                continuation.resumeWith(kotlin.Result.failure(SendEventException.createChatInformationFailed()))
                return
            }

            val newVersion = room.version + 1
            // lastMessageSeq moves up by one but never drops below the new version, so
            // pendingCount stays zero or more: version 4 with seq 6 gives 5 and 7, pending 2;
            // version 4 with seq 3 gives 5 and 5, pending 0.
            val newMessageSeq = (room.lastMessageSeq + 1).takeIf { newVersion <= it } ?: newVersion
            room.version = newVersion
            room.lastMessageSeq = newMessageSeq
            room.pendingCount = newMessageSeq - newVersion
            (service.roomDao as RoomDaoImpl).saveRoom(room)

            if (notify) {
                (service.roomDao as RoomDaoImpl).updateHasDraftMessage(roomId, false)
            }

            // The update time is in epoch seconds.
            val now = System.currentTimeMillis() / 1000

            with(service.chatDataSource) {
                // Existing reactions are carried over from the stored chat, or left empty if the
                // chat isn't found.
                val updatedChat = Chat.create(
                    chatId = chatId,
                    message = text,
                    accountId = accountId,
                    roomId = roomId,
                    talkTime = ownerId,
                    updateTime = now,
                    reactionsJson = findChat(chatId)?.reactions.orEmpty()
                )
                saveChat(service.chatMapper.toChatDataSource(updatedChat))
                continuation.resume(updatedChat)
            }
        } else {
            continuation.resumeWith(kotlin.Result.failure(SendEventException.createUnableToSend()))
        }
    }

}
