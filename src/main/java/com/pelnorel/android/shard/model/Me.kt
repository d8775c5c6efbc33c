package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.CSRFToken
import com.pelnorel.android.domain.model.LoginToken
import android.content.Context
import android.net.ConnectivityManager
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.type.Either
import com.pelnorel.android.shard.dao.datastore.UserDataStore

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

    suspend fun loginByIdToken(idToken: IdToken)

    suspend fun verifyMfa(code: String, mfaToken: String, accountId: Long, mfaType: String): Either<Int, Unit>

    suspend fun loginWithMfa(code: String, mfaToken: String, accountId: Long, mfaType: String, password: String, retryAllowed: Boolean): Either<Int, Unit>

    fun saveDisplayPlayStoreReview()

    /**
     * The signed-in account as the app's preferences and data stores hold it.
     */
    companion object {
        /**
         * Stored as a string under "myid"; 0 when nobody is signed in.
         */
        fun myId(): Long = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE).getString("myid", null)?.toLong() ?: 0L

        /**
         * The group (organization) id of the signed-in account.
         */
        fun myAccountId(): Long = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE).getLong("GROUP_ID", 0)

        /**
         * The id of the signed-in account's my chat room.
         */
        fun myRoomId(): Long = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE).getLong("mychatid", 0L)

        fun myUser(): User = UserDataStore.findUserById(myId().toString()) ?: User()

        fun isGuest(): Boolean = myId() == 0L

        /**
         * True when the stored plan (as PlanRepositoryImpl reads it) is the personal plan.
         */
        fun isPersonalUser(): Boolean = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE).getString("plan", null) == "personal"

        /**
         * Switches to a stored account (its tokens as LoginInfo keeps them) through the
         * application's Me (see change).
         */
        suspend fun login(email: String, password: String, aid: String, csrf: com.pelnorel.android.shard.model.CSRFToken, loginToken: com.pelnorel.android.shard.model.LoginToken, isKcw: Boolean) =
            CwApplication.me().change(email, password, aid, CSRFToken(csrf.value), LoginToken(loginToken.value), isKcw)

        fun isOffline(): Boolean {
            val manager = CwApplication.context().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return manager?.activeNetwork == null
        }
    }
}
