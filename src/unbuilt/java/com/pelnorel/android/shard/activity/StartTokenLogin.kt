package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.model.LoginToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Token auth.
 */
internal fun LoginActivity.startTokenLogin(email: String, loginToken: LoginToken) = launch {
    try {
        withContext(Dispatchers.IO) { viewModel.loginWithToken(email, loginToken) }
        successLogin()
    } catch (e: Throwable) {
        // Catching Throwable means coroutine cancellation also reaches handleAuthorizeError.
        handleAuthorizeError(e)
    }
}
