package com.pelnorel.android.shard.error

class LoginByIdTokenException : RuntimeException() {
    /**
     * Carries the thrown exception so a receiver can inspect it.
     */
    class LoginByIdTokenExceptionEvent(val exception: LoginByIdTokenException)
}
