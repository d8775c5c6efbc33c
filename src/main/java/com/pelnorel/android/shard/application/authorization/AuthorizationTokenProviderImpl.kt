package com.pelnorel.android.shard.application.authorization

import android.content.SharedPreferences

import com.pelnorel.android.datasource.remote.common.token.AuthorizationTokenProvider

/**
 * Keeps the secure preferences passed in, where the login stored the token.
 */
class AuthorizationTokenProviderImpl(
    internal val securePreferences: SharedPreferences
) : AuthorizationTokenProvider
