package com.pelnorel.android.shard.network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Held while one account (re)authorizes, keyed by that account. Requests other than the login
 * commands wait on [authorizedState] while it is held (AuthCheckInterceptor).
 */
class AuthorizeLock {

    enum class LockResult {
        /** The lock was free and is now held under the given key. */
        LOCKED,

        /** The lock was already held under the same key. */
        ALREADY_LOCKED,

        /** The lock is held under another key. */
        OTHER_LOCKED
    }

    private var key: String? = null

    private val state = MutableStateFlow(true)

    /** False while the lock is held, true once it is released. */
    val authorizedState: StateFlow<Boolean> = state

    @Synchronized
    fun lock(key: String): LockResult = when (this.key) {
        null -> {
            this.key = key
            state.value = false
            LockResult.LOCKED
        }
        key -> LockResult.ALREADY_LOCKED
        else -> LockResult.OTHER_LOCKED
    }

    /** The key the lock is held under, or null when it is free. */
    @Synchronized
    fun get(): String? = key

    @Synchronized
    fun unlock() {
        key = null
        state.value = true
    }

    /** Ends an authorization: the same as [unlock]. */
    fun release() = unlock()
}
