package com.pelnorel.android.shard.event

/**
 * A request to start or join a live call. type is "video" or "voice", as live links write it;
 * roomId is 0 when the request does not name a room.
 */
class CwLiveStartEvent(
  val liveId: String,
  val type: String,
  val roomId: Long) {

  fun isVideoMuted(): Boolean = type == "voice"

  companion object {
  }
}
