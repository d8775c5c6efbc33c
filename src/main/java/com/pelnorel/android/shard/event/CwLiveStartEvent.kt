package com.pelnorel.android.shard.event

/**
 * timestamp is a Long; its unit is set by whoever builds the event.
 */
class CwLiveStartEvent(
  val liveId: String,
  val type: String,
  val timestamp: Long) {
  companion object {
  }
}
