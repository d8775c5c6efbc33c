package com.pelnorel.android.shard.error

class PreRegisterByIdTokenException(val errorCode: ErrorCode) : RuntimeException() {
    enum class ErrorCode { ALREADY_REGISTERED, INVALID_ID_TOKEN }

    /**
     * Carries the thrown exception so a receiver can read its error code.
     */
    class PreRegisterByIdTokenExceptionEvent(val exception: PreRegisterByIdTokenException)
}
