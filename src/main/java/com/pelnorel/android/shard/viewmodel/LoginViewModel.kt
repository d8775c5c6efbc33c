/*
 * Backs the login screen: three suspend login methods each reset the local database when offline
 * with no active session, call the matching login on me, then write AUTHED true to authPreferences
 * and drop TEMP_ACCOUNT_ID from tempAccountPreferences. On failure they set AUTHED false unless
 * authenticated is set, and rethrow. Messages for display go out as strings on errorEvents, so the
 * UI must collect them to show them. Temporary credentials saved by saveTempLogin stay in
 * tempAccountPreferences until a later login succeeds, getNonce turns a callback request into a
 * suspend call, and the track methods send analytics events.
 */
package com.pelnorel.android.shard.viewmodel

import com.quavavio.android.QuavaVio
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.misc.SecurePreferences
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceService
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceServiceImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.error.LoginByIdTokenException
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.model.LoginToken
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.tracker.generated.DeepLinkTracker
import com.pelnorel.android.tracker.generated.MultiAccountTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.resume
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.LinkedHashMap

class LoginViewModel(
    application: Application,
    pelnorelIdExistenceServiceImpl: PelnorelIdExistenceServiceImpl,
    private val trackingService: TrackingService,
    internal val me: Me,
) : AndroidViewModel(application) {

    private val pelnorelIdExistenceService: PelnorelIdExistenceService = pelnorelIdExistenceServiceImpl
    private val multiAccountTracker: MultiAccountTracker = MultiAccountTracker(trackingService)
    private val deepLinkTracker: DeepLinkTracker = DeepLinkTracker(trackingService)
    val appContext: Context by lazy {
        getApplication<CwApplication>().applicationContext
    }
    /**
     * Holds the AUTHED flag written by the login methods, kept apart from tempAccountPreferences,
     * which holds the pending account id and login token.
     */
    internal val authPreferences: SharedPreferences = CwApplication.sharedPreferences()
    internal val tempAccountPreferences: SharedPreferences = SecurePreferences(application)

    val loginHelpUri: Uri by lazy {
        Uri.parse(appContext.getString(R.string.login_help_url))
    }
    val loginFailUri: Uri by lazy {
        Uri.parse(appContext.getString(R.string.login_fail_url))
    }

    /**
     * With no replay and a one-slot buffer, tryEmit never suspends: a message emitted with no
     * collector is lost, and one emitted while the slot is still full is dropped.
     */
    val errorEvents =
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 1
        )

    /**
     * These flags are set from outside; authenticated is only read here, to decide whether Db is
     * reset and whether AUTHED is cleared on failure.
     */
    var pending: Boolean = false
    var authenticated = false
    var keepLogin = false
    // Set while a kcw_reload answer is retried, and passed on to two-step authentication.
    var isKcwReload = false

    init {
        viewModelScope.launch {
            val adId = getAdId()
        }
    }

    /**
     * Runs on the IO dispatcher because the advertising id lookup blocks; any exception is logged
     * and, like a null id, yields an empty string.
     */
    private suspend fun getAdId(): String = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(appContext).id ?: ""
        } catch (e: Exception) {
            LogUtils.logError(e, null)
            ""
        }
    }

    /**
     * Picks the message by ordinal, not by constant name: ordinals 0, 2 and 3 have their own
     * strings and every other ordinal, including 1, gets the generic token error, so reordering
     * the enum changes which text is shown.
     */
    fun showLoginError(errorCode: LoginByIdTokenException.ErrorCode) {
        val text = appContext.getString(
            when (errorCode.ordinal) {
                0 -> R.string.login_error_not_found
                2 -> R.string.login_error_third_party_blocked
                3 -> R.string.login_error_kddi_no_supported
                else -> R.string.login_error_token
            }
        )
        errorEvents.tryEmit(text)
    }

    suspend fun requestIdTokenLogin(idToken: IdToken) {
        try {
            // Db is reset only when offline and authenticated is false, before the network login;
            // an active session keeps its data.
            if (CwApplication.isOffline && !authenticated) {
                Db.reset()
            }
            me.loginByIdToken(idToken)
            // Preferences are written only after loginByIdToken returns; an exception skips both
            // edits and goes straight to the catch block.
            authPreferences.edit {
                putBoolean("AUTHED", true)
            }
            // Clears the account id saved by saveTempLogin once a login has succeeded.
            tempAccountPreferences.edit {
                remove("TEMP_ACCOUNT_ID")
            }
        } catch (e: Throwable) {
            // A failed login clears the authenticated flag unless a session is already active
            if (!authenticated) {
                authPreferences.edit {
                    putBoolean("AUTHED", false)
                }
            }
            // Rethrows the original exception so the caller still sees the failure after the flag
            // is updated.
            throw e
        }
    }

    /**
     * Same steps as requestIdTokenLogin, but through emailLogin with the last two arguments fixed
     * to false and null.
     */
    suspend fun requestEmailLogin(accountId: String, password: String) {
        try {
            if (CwApplication.isOffline && !authenticated) {
                Db.reset()
            }
            me.emailLogin(accountId, password, false, null)
            authPreferences.edit {
                putBoolean("AUTHED", true)
            }
            tempAccountPreferences.edit {
                remove("TEMP_ACCOUNT_ID")
            }
        } catch (e: Throwable) {
            if (!authenticated) {
                authPreferences.edit {
                    putBoolean("AUTHED", false)
                }
            }
            throw e
        }
    }

    suspend fun requestTokenLogin(
        accountId: String,
        token: LoginToken
    ) {
        try {
            if (CwApplication.isOffline && !authenticated) {
                Db.reset()
            }
            // Wraps the value of the shard LoginToken in the domain LoginToken type that
            // tokenLogin takes.
            me.tokenLogin(accountId, com.pelnorel.android.domain.model.LoginToken(token.value), false)
            authPreferences.edit {
                putBoolean("AUTHED", true)
            }
            tempAccountPreferences.edit {
                remove("TEMP_ACCOUNT_ID")
            }
        } catch (e: Throwable) {
            if (!authenticated) {
                authPreferences.edit {
                    putBoolean("AUTHED", false)
                }
            }
            throw e
        }
    }

    suspend fun isPelnorelId(id: String): Boolean {
        // Surrounding whitespace is trimmed before the lookup, so " abc " is checked as "abc".
        val pelnorelId = PelnorelId(id.trim())
        val isExisting =
            pelnorelIdExistenceService.exist(pelnorelId)
        // Records which deep link page follows; the cast requires the shared trackingService to be
        // a TDTrackingService.
        if (isExisting) {
            (deepLinkTracker.trackingService as TDTrackingService).trackEventWithValue("deep_link_tap_profile_link_show_page", 0L, LinkedHashMap())
        } else {
            (deepLinkTracker.trackingService as TDTrackingService).trackEventWithValue("deep_link_tap_unsupported_link_show_page", 0L, LinkedHashMap())
        }
        return isExisting
    }

    /**
     * Suspends until the request callback runs and resumes with the nonce; a failed status, or a
     * missing or non-primitive nonce field, gives an empty string rather than an exception.
     */
    suspend fun getNonce(): String {
        return suspendCancellableCoroutine { continuation ->
            val callback: (Status, JsonObject) -> Unit = { status, responseJson ->
                val nonce = if (status.isNotSuccess) {
                    ""
                } else {
                    (responseJson["nonce"] as? JsonPrimitive)?.content ?: ""
                }
                continuation.resume(nonce)
            }
            (me as MeImpl).cwApi.client.postRequest(
                "api_publish_oidc_nonce",
                null,
                callback,
                false)
        }
    }

    /**
     * Sends a debug event carrying the action name to the default database of the shared QuavaVio
     * instance.
     */
    fun trackDebug(action: String) {
        // Tracking failures are ignored
        try {
            val data: QuavaVio = QuavaVio.sharedInstance
            data.addEvent(data.defaultDatabase, "mobile_android_debug", mapOf("action" to action))
        } catch (e: Throwable) {
        }
    }

    /**
     * Like trackDebug but under the action event name; any error, including one from
     * sharedInstance, is swallowed.
     */
    fun trackAction(action: String) {
        try {
            val data: QuavaVio = QuavaVio.sharedInstance
            data.addEvent(data.defaultDatabase, "mobile_android_action", mapOf("action" to action))
        } catch (e: Throwable) {
        }
    }

    fun isAuthenticated(): Boolean = authenticated
    fun trackAddAccount() {
        (multiAccountTracker.trackingService as TDTrackingService).trackEventWithValue("multiaccount_add_account", 0L, LinkedHashMap())
    }

    /**
     * Stores the account id and token for a pending login; apply writes in the background, so the
     * values are visible in memory at once but may reach disk later.
     */
    fun saveTempLogin(accountId: String, password: LoginToken) {
        val editor = tempAccountPreferences.edit()
        editor.putString("TEMP_ACCOUNT_ID", accountId)
        editor.putString("LOGIN_TOKEN", password.value)
        editor.apply()
    }
}
