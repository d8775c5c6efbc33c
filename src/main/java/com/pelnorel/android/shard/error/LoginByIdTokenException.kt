package com.pelnorel.android.shard.error

class LoginByIdTokenException(val errorCode: ErrorCode) : RuntimeException() {
    /**
     * The server's reason; LoginViewModel.showLoginError picks the message by ordinal.
     */
    enum class ErrorCode { ACCOUNT_NOT_FOUND, LOGIN_FAILED, THIRD_PARTY_BLOCKED, KDDI_NOT_SUPPORTED }

    /**
     * Carries the thrown exception so a receiver can inspect it.
     */
    class LoginByIdTokenExceptionEvent(val exception: LoginByIdTokenException)
}
