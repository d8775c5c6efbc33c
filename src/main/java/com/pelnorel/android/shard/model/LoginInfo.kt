/*
 * Serializable container for a mutable list of per-account login records, each holding profile
 * fields, credentials, a cookie and tokens.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginInfo(
    val loginDataList: MutableList<LoginData>
) {
    /**
     * The token fields have defaults, so decoding input that omits them still succeeds.
     */
    @Serializable
    data class LoginData(
        val accountId: Long,
        val name: String,
        val organization: String,
        val avatarUrl: String,
        val unreadRoomCount: Int,
        val token: String = "",
        val csrfToken: CSRFToken = CSRFToken(),
        val loginToken: LoginToken = LoginToken(),
        val email: String,
        val password: String,
        val cookie: String
    )
}
