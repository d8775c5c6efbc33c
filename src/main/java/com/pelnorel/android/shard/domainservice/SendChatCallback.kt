/*
 * Finishes sending a chat. After a successful reply that carries new_message_id, it advances the
 * room's counters, optionally clears the draft flag, saves the new chat locally and resumes the
 * sender with it. A failed status, a missing id or a Room.EMPTY result each resume with a
 * SendEventException instead, and then nothing is written.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SendChatCallback constructor(
  private val continuation: CancellableContinuation<Chat>,
  private val service: ApiServiceImpl,
  private val roomId: Long,
  private val clearUnread: Boolean,
  private val body: String,
  private val accountId: Long,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status !is Status.Success) {
      continuation.resumeWithException(SendEventException.createUnableToSend())
      return
    }

    val newMessageId =
      (responseJson["new_message_id"] as? JsonPrimitive)?.content
    if (newMessageId == null) {
      continuation.resumeWithException(SendEventException.createUnableToSend())
      return
    }

    // update the room's read and chat counters
    val roomDao = service.roomDao as RoomDaoImpl
    val room =
      roomDao.getRoom(roomId)

    if (room == Room.EMPTY) {
      continuation.resumeWithException(SendEventException.createChatInformationFailed())
    } else {
      // For example, readNum 4 and chatNum 4 give readNum 5, chatNum 5 and unread 0. readNum 4
      // with chatNum 9 gives readNum 5, chatNum 10 and unread 5, so the sent message counts as
      // read while earlier unread ones stay unread.
      val startingR = room.readNum + 1
      val updatedNumChat = startingR
        .coerceAtLeast(room.chatNum + 1)

      room.readNum = startingR
      room.chatNum = updatedNumChat
      room.unreadNum = updatedNumChat - startingR

      roomDao.saveRoom(room)

      if (clearUnread) {
        roomDao.updateHasDraftMessage(roomId, false)
      }

      // The timestamp is in whole seconds.
      val date = System.currentTimeMillis() / 1000
      // save to chatDataSource
      val chatDataSource = service.chatDataSource
      // Reactions already stored for this id are carried over, so saving the chat again keeps
      // them; an unknown id gets an empty string.
      val currentChat = chatDataSource.findChat(newMessageId)
      val reactions = currentChat?.reactions ?: ""
      val chat =
        Chat.create(
          newMessageId,
          body,
          accountId,
          roomId,
          date,
          0L,
          reactions
        )
      chatDataSource.saveChat(
        ChatMapper.toChatDataSource(chat)
      )

      continuation.resume(chat)
    }
  }
}
