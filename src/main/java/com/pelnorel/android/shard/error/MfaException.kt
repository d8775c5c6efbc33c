/*
 * Unchecked exception whose errorCode says which of three Mfa failures occurred.
 */
package com.pelnorel.android.shard.error

class MfaException(val errorCode: ErrorCode) : RuntimeException() {
  enum class ErrorCode {
    TOKEN_ERROR, TYPE_ERROR, LOCKED
  }

  companion object {
  }
}
