package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.CSRFToken
import com.pelnorel.android.domain.model.LoginToken

/**
 * Any implementer other than MeImpl throws ClassCastException when fetchMe runs.
 */
interface Me {
    // Delegates to the MeImpl implementation
    suspend fun fetchMe(authErrorMessage: String? = null, samlRedirectUrl: String? = null) = (this as MeImpl).clearAccountData(authErrorMessage, samlRedirectUrl, false)

    /**
     * Switches to another stored account: by email and password, or else by its login token.
     */
    suspend fun change(email: String, password: String, aid: String, csrf: CSRFToken?, loginToken: LoginToken?, isKcw: Boolean)

    /**
     * Logs the current account in again with what is stored for it.
     */
    suspend fun login()

    /**
     * Ends the session on the server and returns the SAML logout page to open, or "".
     */
    suspend fun logout(): String

    /**
     * Clears the local account data and shows the welcome screen.
     */
    suspend fun showLogin(authErrorMessage: String?, samlRedirectUrl: String?)

    suspend fun getIsKcwPlan(): Boolean

    suspend fun tokenLogin(aid: String, token: LoginToken, isKcw: Boolean)

    suspend fun emailLogin(email: String, password: String, isKcw: Boolean, token: CSRFToken?)

    fun saveDisplayPlayStoreReview()
}
