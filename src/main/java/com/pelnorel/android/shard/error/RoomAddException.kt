package com.pelnorel.android.shard.error

/**
 * errorCode carries the cause; no message is passed, so message is null.
 */
class RoomAddException(val errorCode: ErrorCode) : RuntimeException() {
  companion object {
    /** The server refused the new room or answered without its id. */
    fun create() = RoomAddException(ErrorCode.OTHER)
  }

  enum class ErrorCode {
    OFFLINE, BLANK_NAME, LIMITED, OTHER
  }
}
