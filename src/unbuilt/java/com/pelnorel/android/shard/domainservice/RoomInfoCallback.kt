package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.network.Status
import app.error.AppUtils.failureFromMessage
import app.error.AppUtils.resumeWithFailure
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
    if (status.isFailure) {
      resumeWithFailure(failureFromMessage("Fetch room is failure"), continuation)
    } else {
      onSuccess(responseJson)
    }
  }

  /**
   * room_dat must be an object holding exactly one room; a missing key and a non-object value both
   * take the empty branch.
   */
  private fun onSuccess(responseJson: JsonObject) {
    val roomData = responseJson["room_dat"] as? JsonObject

    if (roomData == null) {
      resumeWithFailure(failureFromMessage("Room data is empty"), continuation)
    } else {
      if (roomData.entries.isEmpty()) {
        resumeWithFailure(failureFromMessage("Room entries is empty"), continuation)
      } else {
        // The entry key becomes the room key, while the id always comes from the requested roomId.
        val rooms = roomData.map { room ->
          Room.fromJson(
            room.key,
            roomId.toString(),
            room.value.jsonObject,
            false,
            service.context.getString(R.string.mychat),
            ApiServiceImpl.isDirectChatMentionEnabled(service)
          )
        }

        // Entries are known to be non-empty, so single() throws only when room_dat holds more than
        // one room.
        val room = rooms.single()
        continuation.resume(room)
      }
    }
  }
}
