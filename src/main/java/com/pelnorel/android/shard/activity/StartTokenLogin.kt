/*
 * Logs in with an email and a LoginToken, following the same flow as the other login launchers: an
 * IO-dispatched view-model request, then success or error handling on LoginActivity.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.model.LoginToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Token auth.
 */
internal fun LoginActivity.startTokenLogin(email: String, loginToken: LoginToken) = lifecycleScope.launch {
    try {
        // withContext suspends until the request finishes, so handleSuccessLogin never runs before
        // it completes.
        withContext(Dispatchers.IO) { viewModel.requestTokenLogin(email, loginToken) }
        LoginActivity.handleSuccessLogin(this@startTokenLogin)
    } catch (e: Throwable) {
        LoginActivity.handleAuthorizeError(this@startTokenLogin, e)
    }
}
