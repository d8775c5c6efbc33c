/*
 * Turns server authorization failures into app reactions. Each handler reads the login-screen flag
 * from sharedPrefs. While that flag is set, the handler throws CwAuthorizeError with a code
 * (bad_pay_status, ip_error, no_account_info_user, sso_error or uuid_error) so the caller deals
 * with the failure. Otherwise it starts a screen from appContext: a logout through TopActivity, or
 * IpErrorActivity for the IP case. securePrefs keeps the credentials and UUID JSON that those
 * paths write.
 */
package com.pelnorel.android.shard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.content.Intent

import com.pelnorel.android.datasource.remote.AuthorizeErrorHandler
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.IpErrorActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.application.login.LoginProcessStateHolder
import com.pelnorel.android.shard.network.AuthorizeLock
import com.pelnorel.android.shard.network.PendingRequestProcessor

import jp.ecstudio.chatworkandroid.R

class AuthorizeErrorHandlerImpl(
    internal val appContext: Context,
    private val securePrefs: SharedPreferences,
    private val sharedPrefs: SharedPreferences,
    internal val authorizeLock: AuthorizeLock,
    internal val pendingRequestProcessor: PendingRequestProcessor,
    internal val loginProcessStateHolder: LoginProcessStateHolder
) : AuthorizeErrorHandler {

    /**
     * Read fresh from sharedPrefs on every access, and false when the key was never written.
     */
    internal val isLoginActivityOpen: Boolean
        get() = sharedPrefs.getBoolean("IS_OPEN_LOGIN_ACTIVITY", false)

    override fun handleBadPayStatus(errorMessage: String?) {
        if (isLoginActivityOpen) {
            throw CwAuthorizeError("bad_pay_status", errorMessage.orEmpty())
        }

        // ユーザーに通知して、サインアウトさせる。
        appContext.startActivity(
            TopActivity.createLogoutIntent(appContext, logoutCause = CwAuthorizeError("bad_pay_status"))
        )
    }

    override fun handleIpError(
        ip: String?,
        email: String?,
        password: String?,
        token: String?
    ) {
        if (isLoginActivityOpen) {
            throw CwAuthorizeError("ip_error", ip.orEmpty())
        }

        // Credentials are stored only on the redirect path. putString with a null value removes
        // that key, and apply updates memory at once while writing to disk in the background.
        val editor = securePrefs.edit()
        editor.putString("email", email)
        editor.putString("password", password)
        editor.putString("token", token)
        editor.apply()

        val intent = Intent(appContext, IpErrorActivity::class.java)
        // A non-Activity context needs NEW_TASK to start an activity; CLEAR_TOP drops activities
        // above an existing IpErrorActivity in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EMAIL", email)
        appContext.startActivity(intent)
    }

    override fun handleNoAccountInfoUser(message: String?) {
        if (isLoginActivityOpen) {
            throw CwAuthorizeError("no_account_info_user", message.orEmpty())
        }

        // ユーザーに通知して、サインアウトさせる。
        appContext.showNotice(false, R.string.error_message_pause_trial_error)
        appContext.startActivity(
            TopActivity.createLogoutIntent(appContext, logoutCause = CwAuthorizeError("no_account_info_user"))
        )
    }

    /**
     * Unlike the other logout paths, the SSO redirect passes only the account id and no logout
     * cause.
     */
    override fun handleSsoError(
        userId: Long,
        errorMessage: String?,
        samlRedirectUrl: String?
    ) {
        if (isLoginActivityOpen) {
            // The SAML redirect URL travels in the error's arguments bundle under
            // saml_redirect_url, for whoever catches the error.
            throw CwAuthorizeError("sso_error", errorMessage.orEmpty(), arguments = Bundle().apply {
                putString("saml_redirect_url", samlRedirectUrl)
            })
        }

        // サインイン画面へ遷移させる
        appContext.startActivity(
            TopActivity.createLogoutIntent(appContext, accountId = userId)
        )
    }

    override fun handleUuidError(
        userId: Long,
        jsonString: String?,
        errorMessage: String?
    ) {
        // The flag is read before the UUID JSON is written, and that JSON is stored whether or not
        // the method then throws.
        val isLoginActivityOpen = isLoginActivityOpen
        val editor = securePrefs.edit()
        editor.putString("KEY_UUID_JSON", jsonString)
        // commit writes synchronously, so the JSON is on disk before the error is thrown or the
        // logout starts.
        editor.commit()

        if (isLoginActivityOpen) {
            throw CwAuthorizeError("uuid_error", errorMessage.orEmpty())
        }

        val e = CwAuthorizeError("uuid_error", errorMessage.orEmpty())
        appContext.startActivity(
            TopActivity.createLogoutIntent(appContext, accountId = userId, logoutCause = e)
        )
    }

}
