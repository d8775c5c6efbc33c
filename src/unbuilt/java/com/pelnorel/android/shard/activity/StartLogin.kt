package com.pelnorel.android.shard.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun LoginActivity.startLogin(email: String, password: String) = launch {
    try {
        // Runs on IO; a throw here skips successLogin and goes to handleAuthorizeError.
        withContext(Dispatchers.IO) { viewModel.loginWithEmail(email, password) }
        successLogin()
    } catch (e: Throwable) {
        handleAuthorizeError(e)
    }
}
