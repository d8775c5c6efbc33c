package com.pelnorel.android.shard.model

import android.content.Context
import android.net.ConnectivityManager
import com.pelnorel.android.domain.model.CSRFToken
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.dao.datastore.UserDataStore

interface Me {
    suspend fun changeAccount(
        id: String,
        pass: String,
        accountId: String,
        csrfToken: CSRFToken?,
        loginToken: LoginToken?,
        isKcw: Boolean
    )

    suspend fun login()

    suspend fun logout(): String

    suspend fun showLogin(message: String?, samlRedirectUrl: String?)

    suspend fun fetchMe(backEndLogoutError: String? = null)

    suspend fun getIsKcwPlan(): Boolean

    suspend fun tokenLogin(aid: String, token: LoginToken, isKcw: Boolean)

    suspend fun emailLogin(email: String, password: String, isKcw: Boolean, token: CSRFToken?)

    fun saveDisplayPlayStoreReview()

    /**
     * The signed-in account as the app's preferences and data stores hold it.
     */
    companion object {
        /**
         * Stored as a string under "myid"; 0 when nobody is signed in.
         */
        fun myId(): Long = CwApplication.sharedPrefs().getString("myid", null)?.toLong() ?: 0L

        /**
         * The group (organization) id of the signed-in account.
         */
        fun myAccountId(): Long = CwApplication.sharedPrefs().getLong("GROUP_ID", 0)

        /**
         * The id of the signed-in account's my chat room.
         */
        fun myRoomId(): Long = CwApplication.sharedPrefs().getLong("mychatid", 0L)

        fun myUser(): User = UserDataStore.findUserById(myId().toString()) ?: User()

        fun isGuest(): Boolean = myId() == 0L

        fun isOffline(): Boolean {
            val manager = CwApplication.context().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return manager?.activeNetwork == null
        }
    }
}
