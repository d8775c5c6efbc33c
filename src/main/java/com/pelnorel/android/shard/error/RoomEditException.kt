package com.pelnorel.android.shard.error

/**
 * errorCode carries the cause; no message is passed, so message is null.
 */
class RoomEditException(val errorCode: ErrorCode) : RuntimeException() {
  /** The room info screen's name for errorCode. */
  val reason: ErrorCode get() = errorCode

  enum class ErrorCode {
    OFFLINE, BLANK_NAME, ROOM_NOT_FOUND
  }

  companion object {
  }
}
