package com.pelnorel.android.shard.data.datasource.local

import android.content.SharedPreferences

/**
 * [AuthLocalDataSource]の実装。
 */
class AuthLocalDataSourceImpl(private val securePreferences: SharedPreferences) : AuthLocalDataSource {

    /**
     * The token the login stored under "token", the one every gateway request carries as "_t".
     */
    override val token: String?
        get() = securePreferences.getString("token", null)
}
