/*
 * Logs the user in with an account id and token carried by a deep link, and otherwise sends them
 * to a browser authentication page. onCreate reads an optional DeepLink extra. onResume marks the
 * login screen as open in preferences, and onPause clears that mark. If a VIEW intent carries a
 * usable token, onResume requests token login on the injected dispatcher and then opens
 * MainActivity. A failure goes to failureLogin, which either returns a uuid_error result to the
 * caller or reopens the authentication page with an error code. A saved-state flag makes a later
 * resume that has no fresh link finish the activity.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.core.ServerSetting
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.domain.model.TokenLoginParam
import com.pelnorel.android.shard.MainActivity
import com.pelnorel.android.shard.data.repository.AppRepositoryImpl
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.helper.CwLiveHelper
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl
import com.pelnorel.android.shard.viewmodel.Auth0LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class Auth0LoginActivity : Hilt_Auth0LoginActivity(), ExcludeFromInAppUpdates {
    companion object {
        const val EXTRA_AUTH_ERROR_MESSAGE = "AUTH_ERROR_MESSAGE"
        private const val EXTRA_ACTIVITY_LAUNCHED = "ACTIVITY_LAUNCHED"
        private const val PREF_KEY_UUID = "UUID"
        private const val PATH_CHECK_ACCOUNT_ID = "id"
        private const val QUERY_KEY_CHECK_ACCOUNT_ID = "login_aid"
        private const val QUERY_KEY_TOKEN = "token"
        private const val QUERY_KEY_OEM = "oem"
        private const val KCW_OEM = "kddi"
        private const val KEY_DEEP_LINK = "DEEP_LINK"
        private const val QUERY_PARAM_APP_OS = "app_os"
        private const val QUERY_PARAM_APP_PACKAGE = "app_package"
        private const val QUERY_PARAM_LANG = "lang"
        private const val QUERY_PARAM_TDID = "tdid"
        private const val QUERY_PARAM_CDID = "cdid"
        private const val QUERY_PARAM_MOBILE_ERROR_CODE = "mobile_error_code"
    }

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var me: Me

    @Inject
    lateinit var tdUtils: TDUtils

    @Inject
    lateinit var securePrefs: SharedPreferences

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * ログイン開始済フラグは onResume 毎にリクエストが送信されないようにするためのフラグ
     */
    private var tokenLoginStarted = false

    private val viewModel: Auth0LoginViewModel by viewModels()

    /**
     * Stays null when the extra is absent or is not a DeepLink. On success it is passed on to
     * MainActivity.
     */
    private var deepLink: DeepLink? = null

    /**
     * トークンログイン、あるいは画面遷移の際に発生する例外を処理する
     */
    private suspend fun failureLogin(e: Throwable) {
        // Failure tracking comes first. A CwAuthorizeError with message "uuid_error" ends this
        // screen with a result. Any other CwAuthorizeError reopens the browser with its reason as
        // the error code, and every other throwable reopens it with "LOGIN_FAILURE".
        viewModel.tdUtils.trackAction("login_failure", null)

        when {
            // 認証エラー
            e is CwAuthorizeError -> {
                when (e.message) {
                    // uuid エラーは呼び出し元に結果として返す
                    "uuid_error" -> {
                        if (!viewModel.isAddAccount()) {
                            me.fetchMe()
                        }
                        // The caller gets RESULT_OK even on this error. Only the
                        // EXTRA_AUTH_ERROR_MESSAGE extra, holding "uuid_error", tells it apart.
                        val resultIntent =
                            Intent().putExtra(EXTRA_AUTH_ERROR_MESSAGE, e.message)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }

                    else -> {
                        // For example, a null reason produces mobile_error_code=LOGIN_FAILURE in
                        // the authentication URL.
                        openAuthenticationPage(e.reason ?: "LOGIN_FAILURE")
                    }
                }
            }

            else -> {
                openAuthenticationPage("LOGIN_FAILURE")
            }
        }
    }

    /**
     * The add-account event is sent with value 0 and no parameters, and only when adding an
     * account. This activity starts MainActivity but does not finish itself here.
     */
    private fun openMainScreen() {
        if (viewModel.isAddAccount()) {
            viewModel.multiAccountTracker.trackingService.trackEventWithValue("multiaccount_add_account", 0L, LinkedHashMap())
        }
        startActivity(
            MainActivity.createIntent(
                this,
                deepLink,
                requireLogin = false,
                isAddAccount = viewModel.isAddAccount()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth0_login)

        CwLiveHelper.stopAlerts()

        // On API 33 and later the typed overload is used. Older versions use the untyped call with
        // a safe cast, so an extra of the wrong type gives null instead of throwing.
        deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_DEEP_LINK, DeepLink::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(KEY_DEEP_LINK) as? DeepLink
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the onResume that follows reads the new link's action and
        // data rather than the original launch intent.
        setIntent(intent)
    }

    override fun onPause() {
        // ログイン画面表示中フラグを解除
        val editor = (viewModel.appRepository as AppRepositoryImpl).sharedPreferences.edit()
        editor.remove("IS_OPEN_LOGIN_ACTIVITY")
        editor.apply()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.tdUtils.trackAction("login_open", null)
        val editor = (viewModel.appRepository as AppRepositoryImpl).sharedPreferences.edit()
        editor.putBoolean("IS_OPEN_LOGIN_ACTIVITY", true)
        editor.apply()

        // Action and data are captured before the intent is swapped for an empty one. Later
        // resumes then see a null action and null data, so the same link is not processed twice.
        val action = intent.action
        val data = intent.data

        // 2回目以降の onResume ではログインをリクエストしない
        intent = Intent()

        // getAuthInfo returns a value for any non-null Uri, so token is null only when the intent
        // had no data.
        val token = data?.getAuthInfo()

        // ディープリンク経由、かつトークンログイン未開始、かつ ID, Token が設定されている場合のみ処理を続行
        when {
            // A missing login_aid/id or token query becomes an empty string, which fails these
            // blank checks and falls through to the other branches.
            action == Intent.ACTION_VIEW &&
                !tokenLoginStarted &&
                token != null &&
                token.accountId.isNotBlank() &&
                token.token.value.isNotBlank() -> {
                when {
                    // A link with a blank path is reported to Adjust with the account id as a
                    // partner parameter. A link with oem=kddi only logs a debug action.
                    token.path.isBlank() -> {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        event.addPartnerParameter("account_id", token.accountId)
                        Adjust.trackEvent(event)
                        viewModel.tdUtils.trackAction("login_from_signup", null)
                        viewModel.logDebugAction("token_login_for_url_scheme")
                    }

                    token.oem == KCW_OEM -> {
                        viewModel.logDebugAction("token_login_for_kcw")
                    }

                    else -> { /* NOP */
                    }
                }

                // Any throwable from the request or from openMainScreen is routed to failureLogin.
                launchActivityWhenStarted {
                    try {
                        withContext(dispatcher) {
                            viewModel.requestTokenLogin(token)
                        }
                        openMainScreen()
                    } catch (e: Throwable) {
                        failureLogin(e)
                    }
                }
                // Set right after scheduling, so another resume before the coroutine runs cannot
                // start a second request.
                tokenLoginStarted = true
            }
            // 起動済みの自アクティビティが再び resume された場合
            viewModel.savedStateHandle.get<Boolean>(EXTRA_ACTIVITY_LAUNCHED) == true -> {
                // Reached when a resume has no usable link and the activity has resumed before,
                // for example when returning from the browser without a link. The first resume
                // without a link instead opens the authentication page.
                finish()
                return
            }
            else -> openAuthenticationPage(null)
        }

        // 起動済みであることを記録
        viewModel.savedStateHandle[EXTRA_ACTIVITY_LAUNCHED] = true
    }

    /**
     * ブラウザ画面を起動し、端末認証画面を開く
     */
    private fun openAuthenticationPage(errorCode: String?) {
        // A missing UUID preference is sent as an empty cdid.
        val uuid = securePrefs.getString(PREF_KEY_UUID, "") ?: ""
        val lang = localeProvider.languageCode
        val tdid = (tdUtils as TDUtilsImpl).quavaVio.uuid
        val uri = Uri.Builder()
            .scheme(ServerSetting.scheme("https"))
            .encodedAuthority(ServerSetting.authority("www.app.example"))
            .path("authentication_mobile.php")
            .appendQueryParameter(QUERY_PARAM_APP_OS, "android")
            .appendQueryParameter(QUERY_PARAM_APP_PACKAGE, "v1")
            .appendQueryParameter(QUERY_PARAM_LANG, lang)
            .appendQueryParameter(QUERY_PARAM_TDID, tdid)
            .appendQueryParameter(QUERY_PARAM_CDID, uuid)

        // Null on the first open, so mobile_error_code is then omitted entirely.
        if (errorCode != null) {
            uri.appendQueryParameter(QUERY_PARAM_MOBILE_ERROR_CODE, errorCode)
        }
        val builtUri = uri.build()
        browserLauncher.openWebBrowser(this, builtUri, true)

        // ブラウザ遷移後は再びトークンログインを受け付ける
        tokenLoginStarted = false
    }

    /**
     * ディープリンクより認証情報を取得する
     *
     * @return トークンログインに必要な認証情報
     */
    private fun Uri.getAuthInfo(): TokenLoginParam? {
        // login_aid is preferred over id, and missing values become empty strings. For example,
        // ?id=42&token=abc gives accountId "42", token "abc", an empty oem and the Uri's path or
        // "".
        return TokenLoginParam(
            accountId = this.getQueryParameter(QUERY_KEY_CHECK_ACCOUNT_ID)
                ?: this.getQueryParameter(PATH_CHECK_ACCOUNT_ID).orEmpty(),
            token = LoginToken(this.getQueryParameter(QUERY_KEY_TOKEN).orEmpty()),
            oem = this.getQueryParameter(QUERY_KEY_OEM).orEmpty(),
            path = this.path.orEmpty()
        )
    }
}
