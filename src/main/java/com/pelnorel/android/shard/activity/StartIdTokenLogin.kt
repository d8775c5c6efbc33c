/*
 * Logs in with an IdToken: the view-model request runs on the IO dispatcher, and success or any
 * thrown error goes to LoginActivity's handlers.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.model.IdToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Token auth.
 */
internal fun LoginActivity.startIdTokenLogin(idToken: IdToken) = lifecycleScope.launch {
    try {
        withContext(Dispatchers.IO) { viewModel.requestIdTokenLogin(idToken) }
        // This runs back on the main dispatcher, and only if the request did not throw.
        LoginActivity.handleSuccessLogin(this@startIdTokenLogin)
    } catch (e: Throwable) {
        LoginActivity.handleAuthorizeError(this@startIdTokenLogin, e)
    }
}
