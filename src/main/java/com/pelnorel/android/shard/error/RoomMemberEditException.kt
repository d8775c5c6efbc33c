/*
 * Unchecked exception for room member edits; errorCode is OFFLINE or NO_ONE_ADMIN.
 */
package com.pelnorel.android.shard.error

class RoomMemberEditException(val errorCode: ErrorCode) : RuntimeException() {
  enum class ErrorCode {
    OFFLINE, NO_ONE_ADMIN
  }

  companion object {
  }
}
