/*
 * A serializable list of saved logins under the key loginDataList, each entry with profile,
 * credentials and tokens.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginDataList(@SerialName("loginDataList") val loginDataList: List<LoginData>) {

    /**
     * When decoding, fields with defaults may be absent. All others, including email, password and
     * cookie, must be present.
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
        val cookie: String,
        // Kept by older versions; the token migration at start-up reads it.
        val accessToken: String = ""
    )
}
