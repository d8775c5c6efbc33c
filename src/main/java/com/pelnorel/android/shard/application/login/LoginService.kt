package com.pelnorel.android.shard.application.login

/**
 * Switches the app to another stored account; implemented by LoginServiceImpl.
 */
interface LoginService {
    suspend fun changeAccount(accountId: Long)
}
