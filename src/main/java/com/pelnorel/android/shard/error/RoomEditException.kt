package com.pelnorel.android.shard.error

/**
 * errorCode carries the cause; no message is passed, so message is null.
 */
class RoomEditException(val errorCode: ErrorCode) : RuntimeException() {
  enum class ErrorCode {
    OFFLINE, BLANK_NAME
  }

  companion object {
  }
}
