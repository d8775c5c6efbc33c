package com.pelnorel.android.shard.error

/**
 * errorCode carries the cause; no message is passed, so message is null.
 */
class RoomAddException(val errorCode: ErrorCode) : RuntimeException() {
  companion object {
  }

  enum class ErrorCode {
    OFFLINE, BLANK_NAME, LIMITED, OTHER
  }
}
