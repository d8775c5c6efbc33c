/*
 * Holds the state of a two-step sign-in screen and runs its steps through Me. The caller sets the
 * business fields (token, account id, MFA type, phone numbers) before it calls authenticate or
 * sendSms. authenticate uses token-only verification when both email and password are blank and a
 * full login otherwise, and it records the outcome in the AUTHED preference. sendSms wraps a
 * callback-based POST in a suspending call and, on a successful fallback send, switches mfaType to
 * FALLBACK_SMS, which updateMessage and the tracking methods then read. The tracking methods post
 * events keyed by accountId and swallow any error.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.type.Either
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.misc.SecurePreferences
import com.pelnorel.android.datasource.local.plan.PlanDataSourceImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import android.preference.PreferenceManager
import com.quavavio.android.QuavaVio
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 二步驗證 ViewModel
 * 封裝認證相關的業務邏輯
 */
class TwoStepAuthViewModel(application: Application, private val me: Me) : AndroidViewModel(application) {
    // ============ UI 狀態 (LiveData) ============
    /** 驗證碼輸入 */
    val codeInput = MutableLiveData("")
    /** 驗證訊息 */
    val message = MutableLiveData("")
    /** 顯示 loading 狀態 */
    val isLoading = MutableLiveData(false)
    /** 顯示驗證失敗狀態 */
    val isError = MutableLiveData(false)
    /** 錯誤信息 */
    val errorMessage = MutableLiveData("")
    /** SMS 發送中狀態 */
    val isSmsSent = MutableLiveData(false)
    /** 登入成功狀態 */
    val isSuccess = MutableLiveData(false)
    /** Email 驗證碼已發送狀態 */
    val isCodeSent = MutableLiveData(false)
    /** Fallback 是否可用 */
    val isFallbackAvailable = MutableLiveData(false)
    /** 登入狀態 */
    val loginStatus = MutableLiveData("")

    // ============ SharedPreferences ============
    private val credentialsPrefs: SharedPreferences =
        SecurePreferences(application)
    /**
     * Holds only the AUTHED flag here: true after a successful authenticate, false whenever
     * authenticate throws.
     */
    private val authPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)
    /** The plan preferences, where the KCW flag of the account being signed in is kept. */
    internal val preferences: SharedPreferences by lazy { (((me as MeImpl).planRepository as PlanRepositoryImpl).planDataSource as PlanDataSourceImpl).preferences }

    /** Application context（lazy）*/
    val appContext: Context by lazy {
        (getApplication<CwApplication>()).applicationContext
    }

    // ============ 業務狀態 ============
    var email: String = ""
    /**
     * Together with email, this picks the branch authenticate takes, and it is written to
     * credentialsPrefs after a successful full login.
     */
    var password: String = ""
    var mfaType: MfaType = MfaType.TOTP
    var mfaToken: String = ""
    /**
     * Sent as "aid" by sendSms and as account_id in every tracking event, and stays 0 until the
     * caller sets it.
     */
    var accountId: Long = 0
    var options: Array<out String> = emptyArray()
    /**
     * Passed through to both loginWithMfa and postRequest.
     */
    var retryAllowed: Boolean = false
    /**
     * Shown in the message only when mfaType is SMS.
     */
    var smsNumber: String = ""
    /**
     * Shown in the message for any mfaType other than TOTP, SMS or EMAIL.
     */
    var fallbackNumber: String = ""

    // ============ 業務邏輯 ============
    /**
     * 驗證碼合法性
     */
    val isCodeValid: Boolean
        get() = codeInput.value?.length == 6

    /**
     * 2 步驗證登入
     */
    suspend fun authenticate(
        emailInput: String,
        code: String
    ): Either<Int, Unit> = try {
        // 沒有保存的帳號密碼時只用 token 驗證
        if (email.isBlank() && password.isBlank()) {
            // Taken only when both fields are blank, for example email "" and password "". A blank
            // email with a non-blank password goes to the full login instead, and the emailInput
            // argument is sent rather than the email field.
            val result = me.verifyMfa(
                emailInput,
                mfaToken,
                accountId,
                code
            )
            if (result.isRight) {
                // A Left result (an Int) is returned unchanged and leaves AUTHED as it was.
                authPrefs.edit { putBoolean("AUTHED", true) }
            }
            result
        } else {
            val result = me.loginWithMfa(
                emailInput,
                mfaToken,
                accountId,
                code,
                password,
                retryAllowed
            )
            if (result.isRight) {
                authPrefs.edit { putBoolean("AUTHED", true) }
                // Saves the email field, not the emailInput argument passed to the login call.
                credentialsPrefs.edit {
                    putString("email", email)
                    putString("password", password)
                }
            }
            result
        }
    } catch (e: Throwable) {
        // Any throwable, cancellation included, clears AUTHED and is then rethrown, so the caller
        // still sees the error.
        authPrefs.edit { putBoolean("AUTHED", false) }
        throw e
    }

    /**
     * 發送 SMS 驗證碼
     */
    suspend fun sendSms(isFallback: Boolean) {
        // Fails before any request is built, so no callback is ever registered while offline.
        if (CwApplication.isOffline) throw NetworkException.createDefault()
        suspendCancellableCoroutine<Unit> { continuation ->
            val params = CwAPIParams<String, Any>(3)
            params["mfa_token"] = mfaToken
            params["aid"] = accountId
            // A fallback request always sends "fallback_sms" whatever the current type is, while a
            // normal request sends the current type's code.
            params["mfa_type"] = if (isFallback) "fallback_sms" else mfaType.code
            (me as MeImpl).cwApi.client.postRequest(
                "api_mfa_send",
                params,
                { status: Status, _ ->
                    if (status == Status.Success) {
                        // The type switches only after the server reports success, so a failed
                        // fallback send keeps the previous type and message.
                        if (isFallback) this.mfaType = MfaType.FALLBACK_SMS
                        continuation.resumeWith(Result.success(Unit))
                    } else {
                        // Makes sendSms throw this exception to its caller when the status is
                        // anything other than Success.
                        continuation.resumeWith(Result.failure(IllegalStateException("Mfa send failure")))
                    }
                },
                retryAllowed
            )
        }
    }

    /**
     * 根據 MFA 類型更新訊息
     */
    fun updateMessage() {
        // Reads mfaType at call time, so it must be called again after sendSms(true) succeeds for
        // fallbackNumber to appear. It sets LiveData.value, which must happen on the main thread.
        message.value = (when (mfaType) {
            MfaType.TOTP -> appContext.getString(jp.ecstudio.chatworkandroid.R.string.two_step_auth_code_totp_message)
            MfaType.SMS -> appContext.getString(jp.ecstudio.chatworkandroid.R.string.two_step_auth_code_sms_message, smsNumber)
            MfaType.EMAIL -> appContext.getString(jp.ecstudio.chatworkandroid.R.string.two_step_auth_email_code_message)
            else -> appContext.getString(jp.ecstudio.chatworkandroid.R.string.two_step_auth_code_sms_message, fallbackNumber)
        })
    }

    // ============ TDUtils 事件追蹤 ============
    /**
     * 認證失敗追蹤
     */
    fun trackLoginFailure(reason: String) {
        val aid = accountId
        val type = mfaType
        val typeCode = type.code
        // True only when the current type is FALLBACK_SMS, for example after a successful
        // sendSms(true).
        val backup = type == MfaType.FALLBACK_SMS
        try {
            val data = QuavaVio.sharedInstance
            val map = mapOf(
                "account_id" to aid,
                "type" to typeCode,
                "backup" to backup,
                "reason" to reason,
                "action" to "mfa_code_login_failure"
            )
            // Errors from the event recorder are caught below, so tracking never breaks the
            // sign-in flow.
            data.addEvent(data.defaultDatabase, "mobile_android_action", map)
        } catch (e: Throwable) {
            // 追蹤失敗時忽略
        }
    }

    /**
     * 認證成功追蹤
     */
    fun trackLoginSuccess() {
        val aid = accountId
        val type = mfaType
        val typeCode = type.code
        val backup = type == MfaType.FALLBACK_SMS
        try {
            val data = QuavaVio.sharedInstance
            val map = mapOf(
                "account_id" to aid,
                "type" to typeCode,
                "backup" to backup,
                "action" to "mfa_code_login_success"
            )
            // Carries the same fields as the failure event except reason.
            data.addEvent(data.defaultDatabase, "mobile_android_action", map)
        } catch (e: Throwable) {
            // 追蹤失敗時忽略
        }
    }

    /**
     * 自定義動作追蹤
     */
    fun trackAction(action: String) {
        val aid = accountId
        try {
            val data = QuavaVio.sharedInstance
            // Sends only the account id and the given action, with no type or backup flag.
            val map = mapOf(
                "account_id" to aid,
                "action" to action
            )
            data.addEvent(data.defaultDatabase, "mobile_android_action", map)
        } catch (e: Throwable) {
            // 追蹤失敗時忽略
        }
    }

    /**
     * MFA 頁面開啟追蹤
     */
    fun trackMfaOpen() {
        val aid = accountId
        val typeCode = mfaType.code
        try {
            val data = QuavaVio.sharedInstance
            val map = mapOf(
                "account_id" to aid,
                "type" to typeCode,
                "action" to "mfa_open"
            )
            // Includes the type code but, unlike the login events, no backup flag.
            data.addEvent(data.defaultDatabase, "mobile_android_action", map)
        } catch (e: Throwable) {
            // 追蹤失敗時忽略
        }
    }

    companion object
}
