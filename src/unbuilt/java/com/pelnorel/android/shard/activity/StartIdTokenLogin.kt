package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.model.IdToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Token auth.
 */
internal fun LoginActivity.startIdTokenLogin(idToken: IdToken) = launch {
    try {
        // Runs on IO; successLogin follows only if this returns without throwing.
        withContext(Dispatchers.IO) { viewModel.loginWithIdToken(idToken) }
        successLogin()
    } catch (e: Throwable) {
        handleAuthorizeError(e)
    }
}
