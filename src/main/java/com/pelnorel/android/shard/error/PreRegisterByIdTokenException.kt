package com.pelnorel.android.shard.error

class PreRegisterByIdTokenException : RuntimeException() {
    /**
     * Holds no data, so only its type signals the failure.
     */
    class PreRegisterByIdTokenExceptionEvent
}
