package com.pelnorel.android.shard.model

import android.content.Context
import android.net.ConnectivityManager
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.dao.datastore.UserDataStore

/**
 * Any implementer other than MeImpl throws ClassCastException when fetchMe runs.
 */
interface Me {
    // Delegates to the MeImpl implementation
    suspend fun fetchMe(accountId: String? = null, sessionId: String? = null) = (this as MeImpl).clearAccountData(accountId, sessionId, false)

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
