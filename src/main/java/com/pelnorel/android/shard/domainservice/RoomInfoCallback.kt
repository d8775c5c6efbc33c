/*
 * Turns a room-fetch response into a single Room and resumes the waiting coroutine with it. Each
 * entry of room_dat is parsed with its key, the requested roomId as text, the localized mychat
 * string and the service's direct-chat-mention flag. A failed status, or a room_dat that is
 * missing, not an object or empty, resumes with an IllegalStateException.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.network.Status
import jp.ecstudio.chatworkandroid.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class RoomInfoCallback(
  private val roomId: Long,
  private val service: ApiServiceImpl,
  private val continuation: CancellableContinuation<Room>
) : Function2<Status, JsonObject, Unit> {
  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resumeWithException(IllegalStateException("Fetch room is failure"))
    } else {
      onSuccess(responseJson)
    }
  }

  private fun onSuccess(responseJson: JsonObject) {
    val roomData = responseJson["room_dat"] as? JsonObject

    if (roomData == null) {
      continuation.resumeWithException(IllegalStateException("Room data is empty"))
    } else {
      if (roomData.entries.isEmpty()) {
        continuation.resumeWithException(IllegalStateException("Room entries is empty"))
      } else {
        val rooms = roomData.map { room ->
          Room.fromJson(
            room.key,
            roomId.toString(),
            room.value.jsonObject,
            false,
            service.context.getString(R.string.mychat),
            service.isDirectChatMentionEnabled()
          )
        }

        // single() throws when room_dat held more than one room, and that exception escapes invoke
        // instead of reaching the continuation.
        val room = rooms.single()
        continuation.resume(room)
      }
    }
  }
}
