/*
 * Email-and-password login: the request runs off the main thread in the activity's lifecycle
 * scope, then LoginActivity handles the success or the error.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun LoginActivity.startLogin(email: String, password: String) = lifecycleScope.launch {
    try {
        withContext(Dispatchers.IO) { viewModel.requestEmailLogin(email, password) }
        LoginActivity.handleSuccessLogin(this@startLogin)
    } catch (e: Throwable) {
        // Catching Throwable means any failure, including coroutine cancellation, is passed to
        // handleAuthorizeError.
        LoginActivity.handleAuthorizeError(this@startLogin, e)
    }
}
