package com.pelnorel.android.shard.application.authorization

import android.content.SharedPreferences

import com.pelnorel.android.datasource.remote.common.token.AuthorizationTokenProvider

/**
 * Keeps the secure preferences passed in and adds no members.
 */
class AuthorizationTokenProviderImpl(
    private val securePreferences: SharedPreferences
) : AuthorizationTokenProvider
