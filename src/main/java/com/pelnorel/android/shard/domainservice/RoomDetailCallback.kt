/*
 * Builds a RoomInfo from a room-detail response and resumes the continuation with it. It picks the
 * room's object out of room_dat by roomKey and updates the given Room from it. It then parses
 * chats, tasks, files, bookmark ids and limited messages. A failed status resumes with an
 * IllegalStateException instead. The Room passed in is changed before the lists are parsed.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.shard.domainservice.ApiService.RoomInfo
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class RoomDetailCallback constructor(
  private val continuation: CancellableContinuation<RoomInfo>,
  private val roomKey: String,
  private val room: Room,
  private val accountId: Long,
  private val service: ApiServiceImpl
) : Function2<Status, JsonObject, Unit> {
  override fun invoke(status: Status, responseJson: JsonObject) {
    val function = continuation
    if (status.isNotSuccess) {
      function.resumeWithException(IllegalStateException("Get room info is failure"))
    } else {
      // Both !! assertions throw from invoke when room_dat or the roomKey entry is missing, so
      // that case never reaches the continuation.
      val roomJson = responseJson["room_dat"]!!.jsonObject[roomKey]!!.jsonObject

      room.updateFromJson(roomJson)

      val chatSource = roomJson["chat_list"] as? JsonArray
      val tasksSource = roomJson["task_dat"] as? JsonObject
      val filesSource = roomJson["file_list"] as? JsonArray
      val bookmarksSource = roomJson["bookmark_list"] as? JsonArray
      // Any section that is absent or has another JSON type becomes null below, except the chats.
      val limitedMessagesSource = (roomJson["message_limit_dat"] as? JsonObject)?.get("unbrowsable_message_list") as? JsonArray

      val unBrowsableMessages = MessageMap()

      // Chats are put into the map by messageId. A missing chat_list leaves the map empty rather
      // than null.
      chatSource
      ?.map { Chat.fromJson(room.id, it.jsonObject) }
      ?.forEach { unBrowsableMessages.put(it.messageId, it) }

      // Only the values of task_dat are parsed. Its keys are dropped.
      val tasks = tasksSource?.entries?.map { Task.fromJson(it.value.jsonObject) }

      val files = filesSource?.map { CwFile.fromJson(it.jsonObject) }

      // Only entries that are objects with a primitive message_id are kept, and toSet removes
      // duplicate ids.
      val bookmarks = bookmarksSource
                      ?.mapNotNull {
                        ((it as? JsonObject)?.get("message_id") as? JsonPrimitive)?.content
                      }
                      ?.toSet()

      val unBrowsable = limitedMessagesSource?.map {
        service.parseLimitedMessage(it.jsonObject)
      }

      val response = RoomInfo(
        unBrowsableMessages,
        tasks,
        files,
        bookmarks,
        unBrowsable
      )

      function.resume(response)
    }
  }
}
