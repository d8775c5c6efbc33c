/*
 * Holds one AtomicBoolean, false at start, so threads share a login-in-progress flag.
 */
package com.pelnorel.android.shard.application.login

import java.util.concurrent.atomic.AtomicBoolean

internal class LoginProcessStateHolderImpl : LoginProcessStateHolder {
    val loginInProgress = AtomicBoolean(false)
}
