/*
 * A single event class for live-call updates. type says what happened, and the other fields hold
 * the details. Every field but type has a default, so a sender names only the fields it fills, and
 * the rest read as false, 0 or null.
 */
package com.pelnorel.android.shard.event

import com.pelnorel.android.domain.model.CwLiveMember

class CwLiveEvent(
  val type: CwLiveEventType,
  val muted: Boolean = false,
  val elapsedTime: Long = 0,
  val enabled: Boolean = false,
  val member: CwLiveMember? = null,
  val forced: Boolean = false,
  val remotePeerUserId: Long = 0,
  val limited: Boolean = false,
) {
  enum class CwLiveEventType {
    CONNECT,
    REMOTE_PEER_AUDIO_TOGGLE,
    REMOTE_PEER_VIDEO_TOGGLE,
    REMOTE_PEER_JOIN,
    SERVER_MESSAGE_RECEIVE,
    REMOTE_PEER_LEAVE,
    START_SCREEN_SHARE,
    STOP_SCREEN_SHARE,
    VIDEO_LIMITED,
    VIDEO_UNLIMITED,
    SPEAKER_SWITCH_STATE,
    TIMEOUT,
    BLUETOOTH_SCO_FAILED,
    ERROR
  }
}
