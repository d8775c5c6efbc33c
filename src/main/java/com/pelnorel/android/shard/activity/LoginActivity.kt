/*
 * Runs the login screen. It reads typed credentials or stored temporary tokens, calls the view
 * model's email, token or Google ID-token login inside launchActivityWhenStarted, and sends each
 * outcome to the companion's handleSuccessLogin or handleAuthorizeError. Errors are sorted by
 * exception type and, for CwAuthorizeError, by message string; most branches hide the progress
 * dialog and re-enable the inputs, while others hand off to a two-step or SAML activity whose
 * result comes back through a launcher. The launchers are assigned in onCreate, so the error
 * branches that launch them need onCreate to have run. onResume sets the IS_OPEN_LOGIN_ACTIVITY
 * flag in authPreferences, onPause removes it, and onResume also accepts a VIEW intent carrying
 * login_aid and token when viewModel.pending is set.
 */
package com.pelnorel.android.shard.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.databinding.ActivityLoginBinding
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.shard.error.LoginByIdTokenException
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.openWithExternalApp
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.registerStartIntentSenderForResult
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import com.pelnorel.android.shard.helper.CwLiveHelper
import com.pelnorel.android.shard.model.LoginToken
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.ui.deeplink.DeepLinkHandler
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog.Companion.dismissProgressDialog
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.identity.Identity
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import ru.ldralighieri.corbind.view.clicks

/**
 * ログインアクティビティ
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Internal so that the companion helpers, which get the activity as a parameter, can reach the
     * view model.
     */
    internal val viewModel by viewModels<LoginViewModel>()
    internal val binding: ActivityLoginBinding by dataBinding()
    /**
     * Resolved on first use from viewModel.tempAccountPreferences, the same store that the
     * kcw_reload branch and the KEEP_PREFERENCES path read; here it holds KEY_UUID_JSON.
     */
    private val securePrefs: SharedPreferences by lazy { viewModel.tempAccountPreferences }
    internal val inflater by lazy { LayoutInflater.from(this) }

    /**
     * Created on first use; only the one-tap launcher callback uses it, to pull the Google ID
     * token out of the returned intent.
     */
    internal val oneTapClient by lazy { Identity.getSignInClient(this) }

    /**
     * Filled by Hilt and used only by handleSuccessLogin to route a deep link after login.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * All three launchers are assigned in onCreate, as the Activity Result API requires
     * registration before the activity is started; using one earlier throws an
     * uninitialized-property error.
     */
    private lateinit var requestMFAAuthorizationLauncher: ActivityResultLauncher<Intent>
    internal lateinit var requestSAMLAuthorizationLauncher: ActivityResultLauncher<Intent>
    internal lateinit var oneTapSignInLauncher: ActivityResultLauncher<IntentSenderRequest>

    companion object {
        // The NEW_TASK and CLEAR_TASK flags make login the only activity in a fresh task. Null
        // deepLink or samlRedirectUrl values leave those extras out, while AUTH_ERROR_TYPE is
        // always put, possibly as null. ADD_ACCOUNT is never set here, so onCreate reads false for
        // intents built by this method.
        fun createIntent(
            context: Context, keepPreferences: Boolean = false,
            authErrorType: String? = null,
            deepLink: DeepLink? = null,
            samlRedirectUrl: String? = null,
        ) = Intent(context, LoginActivity::class.java).apply {
            putExtra("KEEP_PREFERENCES", keepPreferences)
            putExtra("AUTH_ERROR_TYPE", authErrorType)
            deepLink?.let { putExtra("DEEP_LINK", it) }
            samlRedirectUrl?.let { putExtra("SAML_REDIRECT_URL", it) }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Tracks login_failure for any throwable whose message is not "mfa_required", checked
        // before the type test, then branches on the type and, for CwAuthorizeError, on the
        // message.
        internal suspend fun handleAuthorizeError(activity: LoginActivity, error: Throwable) {
            if (error.message != "mfa_required") {
                activity.viewModel.trackAction("login_failure")
            }
            when (error) {
                is CwAuthorizeError -> {
                    when (error.message) {
                        // 未決済のエラーの処理
                        "bad_pay_status" -> {
                            activity.hideProgress()
                            activity.showBadPayStatusDialog()
                            activity.setButtonsEnabled(true)
                        }
                        "bad_login_info" -> {
                            activity.hideProgress()
                            activity.setButtonsEnabled(true)
                            // Passing null for the email makes setInputErrors give the email
                            // layout a single-space error, so both fields show an error state and
                            // only the password field carries the text.
                            setInputErrors(activity, null, activity.getString(R.string.error_email_or_password))
                            activity.viewModel.trackAction("login_warning_email_or_password")
                        }
                        "suspended_account_error" -> {
                            activity.hideProgress()
                            activity.setButtonsEnabled(true)
                        }
                        "ip_error", "iot_error" -> {
                            activity.hideProgress()
                            activity.setButtonsEnabled(true)
                        }
                        "mfa_required" -> {
                            activity.hideProgress()
                            // 2段階承認が必要
                            error.arguments.putBoolean("IS_KCW_RELOAD", activity.viewModel.isKcwReload)
                            // IS_KCW_RELOAD is added to the error's argument bundle first, so
                            // TwoStepAuthActivity learns whether this attempt came from the
                            // kcw_reload retry below.
                            val intent = Intent(activity, TwoStepAuthActivity::class.java)
                            intent.putExtra("TWO_STEP_AUTH_INFO", error.arguments)
                            activity.requestMFAAuthorizationLauncher.launch(intent)
                            // Cleared right after launching, so the reload flag is passed on to at
                            // most one two-step attempt.
                            activity.viewModel.isKcwReload = false
                        }
                        "sso_error" -> {
                            activity.hideProgress()
                            // SAML SSO server side error
                            activity.viewModel.pending = true
                            // pending is set before the URL check, which lets onResume act on a
                            // later VIEW intent with login_aid and token. A missing key becomes an
                            // empty string through orEmpty, so it takes the blank branch and shows
                            // raise_error.
                            val samlRedirectUrl = error.arguments.getString("saml_redirect_url").orEmpty()
                            if (samlRedirectUrl.isBlank()) {
                                // SAMLログインURLが取得できなかった場合
                                setInputErrors(
                                    activity,
                                    null,
                                    activity.getString(R.string.raise_error)
                                )
                            } else {
                                val intent = Intent(activity, SamlLoginActivity::class.java)
                                intent.putExtra(
                                    "SAML_LOGIN_URL",
                                    samlRedirectUrl
                                )
                                activity.requestSAMLAuthorizationLauncher.launch(intent)
                            }
                            // Runs in both branches, so the form is usable again whether or not
                            // the SAML page was opened.
                            activity.setButtonsEnabled(true)
                        }
                        "kcw_reload" -> {
                            // KCW最新アプリへアップデート

                            // 一時保存ログイン情報を取得
                            val sharedPref = activity.viewModel.tempAccountPreferences
                            val defaultTempId = ""
                            val defaultLoginToken = ""
                            // Missing keys fall back to empty strings, which fail the isNotBlank
                            // check below.
                            var tempAccountId =
                                sharedPref.getString("TEMP_ACCOUNT_ID", null)
                            if (tempAccountId == null) tempAccountId =
                                defaultTempId
                            var loginToken =
                                sharedPref.getString("LOGIN_TOKEN", null)
                            if (loginToken == null) loginToken = defaultLoginToken
                            val lgToken = LoginToken(loginToken)
                            // Set before either retry, so if the retry then fails with
                            // mfa_required the value travels to the two-step screen as
                            // IS_KCW_RELOAD.
                            activity.viewModel.isKcwReload = true
                            // The token retry needs both a non-blank id and a token with a value;
                            // otherwise startLogin runs again with whatever is currently in the
                            // email and password fields.
                            if (tempAccountId.isNotBlank() && lgToken.hasValue()) {
                                // 一時保存ログイン情報がある場合は、再ログインを試みる
                                activity.viewModel.trackDebug("token_login_for_kcw")
                                activity.startTokenLogin(tempAccountId, lgToken)
                            } else {
                                // 一時保存ログイン情報がない場合にはID/PASSログインを実行
                                activity.startLogin()
                            }
                        }
                        "uuid_error" -> {
                            // UUID確認ダイアログの表示
                            activity.run {
                                // When an account is being added the existing session is left
                                // alone; otherwise IS_OPEN_LOGIN_ACTIVITY is also written to
                                // authPreferences.
                                if (!viewModel.isAuthenticated()) { // アカウント追加時には reset しない
                                    viewModel.me.showLogin(null, null)
                                    val editor = viewModel.authPreferences.edit()
                                    editor.putBoolean("IS_OPEN_LOGIN_ACTIVITY", true)
                                    editor.apply()
                                }
                                val json = error.arguments.getString("KEY_UUID_JSON")
                                json?.let {
                                    // commit writes synchronously, so the JSON is stored before
                                    // the dialog is shown; onCreate reads the same key when it is
                                    // opened with AUTH_ERROR_TYPE uuid_error.
                                    val editor = activity.securePrefs.edit()
                                    editor.putString("KEY_UUID_JSON", json)
                                    editor.commit()
                                }
                                activity.hideProgress()
                                // Uses the same tag as the onCreate path, and both go through
                                // showIfAbsent with that tag.
                                FragmentUtils.showIfAbsent(activity.supportFragmentManager, "UUIDSendConfirmDialog", LoginUUIDSendConfirmDialogShower)
                            }
                            activity.setButtonsEnabled(true)
                        }
                        else -> {
                            // Any other authorize message gets the generic login_failure text
                            // under the password field.
                            activity.hideProgress()
                            activity.setButtonsEnabled(true)
                            setInputErrors(activity, null, activity.getString(R.string.login_failure))
                        }
                    }
                }
                is NetworkException -> {
                    activity.hideProgress()
                    activity.setButtonsEnabled(true)
                    setInputErrors(activity, null, activity.getString(R.string.connection_offline))
                }
                is LoginByIdTokenException -> {
                    // Unlike the other branches, this one does not call setButtonsEnabled; the
                    // error code goes to viewModel.showLoginError.
                    activity.hideProgress()
                    activity.viewModel.showLoginError(error.errorCode)
                }
                else -> {
                    activity.hideProgress()
                    activity.setButtonsEnabled(true)
                    setInputErrors(activity, null, activity.getString(R.string.login_failure))
                }
            }
        }

        // A null email message becomes a single space, so the email layout always receives a
        // non-null error value, while the password value is assigned as given, null included.
        internal fun setInputErrors(
            activity: LoginActivity,
            errorEmailText: String?, errorPasswordText: String?
        ) {
            // メールアドレス・パスワードの入力要件を満たさなかった場合に表示するエラーメッセージ(多言語対応)
            activity.binding.emailLayout.error = errorEmailText ?: " "
            activity.binding.passwordLayout.error = errorPasswordText
        }

        // isAuthenticated being true means an account was added on top of an existing session,
        // which is tracked separately.
        internal suspend fun handleSuccessLogin(activity: LoginActivity) {
            activity.hideProgress()
            if (activity.viewModel.isAuthenticated()) { // アカウント追加
                activity.viewModel.trackAddAccount()
            }
            // From API 33 the class-typed getParcelableExtra is used; older releases use the
            // generic form. Because onNewIntent calls setIntent, this reads the latest intent.
            val deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(
                    "DEEP_LINK",
                    DeepLink::class.java
                )
            } else {
                activity.intent.getParcelableExtra<DeepLink>("DEEP_LINK")
            }
            if (deepLink != null) {
                // A link that names an id is only followed when that id belongs to an account the
                // view model already knows; otherwise it is replaced with DeepLink.Unsupported.
                // For example, an id missing from the stored accounts turns into Unsupported.
                val link = when (deepLink) {
                    is DeepLink.HasPelnorelId -> {
                        val id = deepLink.pelnorelId
                        val exists = activity.viewModel.isPelnorelId(id) // チャットワークIDが既存アカウントに含まれた場合はtrue
                        if (exists) deepLink else DeepLink.Unsupported
                    }
                    else -> deepLink
                }
                activity.deepLinkHandler.handleDeepLink(link)
                // The deep-link route switches screens with no animation, while the TopActivity
                // route below fades.
                activity.overridePendingTransition(0, 0)
            } else {
                // IS_ADD_ACCOUNT tells TopActivity whether this login added a further account.
                activity.startActivity(
                    TopActivity.createIntent(activity).putExtra("IS_ADD_ACCOUNT", activity.viewModel.isAuthenticated())
                )
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // アプリ画面のスクリーンショットや画面録画の禁止を設定
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // True only when the caller put ADD_ACCOUNT; that value decides whether the toolbar with
        // an up button is shown.
        viewModel.authenticated = intent.getBooleanExtra("ADD_ACCOUNT", false)

        CwLiveHelper.stopAlerts()

        // The up button is handled in onOptionsItemSelected, which just finishes.
        if (viewModel.authenticated) {
            binding.appBarLayout.visibility = View.VISIBLE
            setSupportActionBar(binding.loginToolbar)
            supportActionBar?.run {
                setTitle(R.string.account_add)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // ログインボタン
        binding.buttonLogin.clicks()
            .onEach { startLogin() }
            .launchIn(lifecycleScope)
        // 登録ボタン
        binding.registerPelnorel.clicks()
            .onEach { onRegisterClick() }
            .launchIn(lifecycleScope)
        // パスワードを忘れたボタン
        binding.forgetPassword.clicks()
            .onEach { onForgetPasswordClick() }
            .launchIn(lifecycleScope)
        // SSOログインボタン
        binding.startSingleSignOn.clicks()
            .onEach { onSamlLoginClick() }
            .launchIn(lifecycleScope)
        // 困っているボタン
        binding.loginHelp.clicks()
            .onEach { onHelpClick() }
            .launchIn(lifecycleScope)
        // Googleログインボタン
        binding.googleSignInButton.clicks()
            .onEach { onGoogleLoginClick() }
            .launchIn(lifecycleScope)

        // The keyboard's Done action on the password field runs the same startLogin as the button;
        // returning true consumes the action.
        binding.password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                startLogin()
                true
            } else {
                false
            }
        }

        // Refills the form from the temporary preferences, with missing email or password keys
        // becoming empty fields.
        if (intent.getBooleanExtra("KEEP_PREFERENCES", false)) {
            // 保存されたログイン情報を取得
            val sharedPref = viewModel.tempAccountPreferences
            val defaultEmail = ""
            val defaultPassword = ""
            var email = sharedPref.getString("email", null)
            if (email == null) email = defaultEmail
            var password = sharedPref.getString("password", null)
            if (password == null) password = defaultPassword
            // ログイン画面上に保存されたログイン情報を設定する
            binding.email.setText(email)
            binding.password.setText(password)
        }

        // Set by createIntent when another screen sends the user here after an authorize error.
        val authErrorType = intent.getStringExtra("AUTH_ERROR_TYPE")
        if (authErrorType == "uuid_error") {
            // The empty default and the isNullOrBlank check together mean the dialog opens only if
            // a non-blank JSON was stored earlier.
            val json: String? = securePrefs.getString("KEY_UUID_JSON", "")
            if (!json.isNullOrBlank()) {
                FragmentUtils.showIfAbsent(supportFragmentManager, "UUIDSendConfirmDialog", LoginUUIDSendConfirmDialogShower)
            }
        }
        if (authErrorType == "bad_pay_status") {
            // 未決済エラーからの遷移の場合にダイアログ表示
            showBadPayStatusDialog()
        }

        // メール・パスワードフォーカスが外れた時にエラー表示を消去する
        binding.email.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) removeLoginError()
        }
        // Both fields clear the inline error when they lose focus, through removeLoginError.
        binding.password.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) removeLoginError()
        }

        // Only outside Japanese: a density of exactly 240 dpi (high) or 160 dpi (medium) shrinks
        // the two links to 12sp; 320 dpi keeps the layout size.
        if (!CwLocale.isJapanese()) {
            // 低密度の画面では文字サイズを小さくする
            val metrics = resources.configuration.densityDpi
            if (metrics == DisplayMetrics.DENSITY_HIGH || metrics == DisplayMetrics.DENSITY_MEDIUM) {
                binding.forgetPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.startSingleSignOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

        // A successful two-step result continues as a normal login success; any other result just
        // unlocks the form.
        requestMFAAuthorizationLauncher = registerStartActivityForResult { result ->
            if (result.resultCode == RESULT_OK) {
                launchActivityWhenStarted { handleSuccessLogin(this@LoginActivity) }
            } else {
                setButtonsEnabled(true)
            }
        }
        // The SAML page hands back an account id and login token, which the token login uses.
        requestSAMLAuthorizationLauncher = registerStartActivityForResult(LoginSamlAuthorizationResultHandler(this))
        // A non-OK result is ignored. runCatching turns a failed credential extraction into null,
        // so bad data silently does nothing; the form is locked and the progress dialog shown only
        // after a token is found.
        oneTapSignInLauncher = registerStartIntentSenderForResult { result ->
            if (result.resultCode == RESULT_OK) {
                val idToken = runCatching {
                    oneTapClient.getSignInCredentialFromIntent(result.data).googleIdToken
                }.getOrNull()
                if (idToken != null) {
                    setButtonsEnabled(false)
                    showProgress()
                    launchActivityWhenStarted {
                        runCatching {
                            viewModel.requestIdTokenLogin(IdToken(idToken))
                        }.fold(
                            onSuccess = { handleSuccessLogin(this@LoginActivity) },
                            onFailure = { handleAuthorizeError(this@LoginActivity, it) }
                        )
                    }
                }
            }
        }

        // Collected in lifecycleScope for the activity's lifetime and shown through
        // showLoginErrorMessage.
        viewModel.errorEvents
            .onEach { showLoginErrorMessage(it) }
            .launchIn(lifecycleScope)

        // A blank URL is treated as absent.
        val samlRedirectUrl = intent.getStringExtra("SAML_REDIRECT_URL")
            ?.takeIf { it.isNotBlank() }
        samlRedirectUrl?.let { url ->
            val parsed = Uri.parse(url)
            openWithExternalApp(parsed)
            // Removed after opening, so later reads of this intent no longer see the URL.
            intent.removeExtra("SAML_REDIRECT_URL")
        }
    }

    /**
     * ログインボタン押下時の処理
     */
    internal fun startLogin() {
        // The inputs are locked before validation, which blocks a second tap while a request is
        // pending; the invalid branch unlocks them again.
        viewModel.trackAction("login_tap_login")
        setButtonsEnabled(false)

        // Both values are trimmed, so leading or trailing spaces in the password are dropped
        // before sending.
        val email = binding.email.text.toString().trim()
        val password = binding.password.text.toString().trim()

        // The only format check is non-blank plus an "@": "a@" is sent to the server, while "user"
        // is tracked as invalid.
        if (email.isNotBlank() && email.contains("@")) {
            viewModel.trackDebug("normal_login_for_login_view")
            showProgress()
            launchActivityWhenStarted {
                runCatching {
                    viewModel.requestEmailLogin(email, password)
                }.fold(
                    onSuccess = { handleSuccessLogin(this@LoginActivity) },
                    onFailure = { handleAuthorizeError(this@LoginActivity, it) }
                )
            }
        } else {
            if (email.isBlank()) {
                // メールアドレス未入力
                viewModel.trackAction("login_warning_email_empty")
            } else {
                // メールアドレス不正
                viewModel.trackAction("login_warning_email_invalid")
            }
            // The same email_empty text covers both the blank and the invalid case.
            setInputErrors(this, getString(R.string.email_empty), null)
            setButtonsEnabled(true)
        }
    }

    /**
     * ログインAPI呼び出し処理
     * 一時保存ID/TOKENで再ログインする場合にも使用する
     *
     * @param accountId 初期発行されたアカウントID or 一時保存したアカウントID
     * @param loginToken 初期発行されたログイントークン or 一時保存したトークン
     */
    private fun startTokenLogin(accountId: String, loginToken: LoginToken) {
        // Same lock, progress and result routing as startLogin, used for the kcw_reload retry and
        // the URL-scheme login.
        setButtonsEnabled(false)
        showProgress()
        launchActivityWhenStarted {
            runCatching {
                viewModel.requestTokenLogin(accountId, loginToken)
            }.fold(
                onSuccess = { handleSuccessLogin(this@LoginActivity) },
                onFailure = { handleAuthorizeError(this@LoginActivity, it) }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so onResume and handleSuccessLogin read the new action, data
        // and extras; onNewIntent runs before the following onResume.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The up button appears only in account-add mode and simply closes this screen.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // ログイン画面の表示状態を保持
        val editor = viewModel.authPreferences.edit()
        // Cleared before super.onPause so the flag is true only while this screen is in the
        // foreground.
        editor.remove("IS_OPEN_LOGIN_ACTIVITY")
        editor.apply()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume unlocks the form and records login_open.
        setButtonsEnabled(true)
        viewModel.trackAction("login_open")

        // ログイン画面の表示状態を保持
        val sharedPref = viewModel.authPreferences
        val editor = sharedPref.edit()
        editor.putBoolean("IS_OPEN_LOGIN_ACTIVITY", true)
        editor.apply()

        // Returns early when the intent has no action or no data, after the flag has been written.
        val action = intent?.action ?: return
        val data = intent?.data ?: return
        if (Intent.ACTION_VIEW != action) {
            setButtonsEnabled(true)
            return
        }
        // Missing query parameters become empty strings, which fail the check below.
        val aid = data.getQueryParameter("login_aid") ?: ""
        val token = data.getQueryParameter("token") ?: ""

        val lgToken = LoginToken(token)

        // All three must hold; pending is set only in the sso_error branch. For example, data with
        // login_aid=123 and a non-empty token after an SSO error saves the pair with saveTempLogin
        // and then starts a token login.
        if (aid.isNotBlank() && lgToken.hasValue() && viewModel.pending) {
            // Records an Adjust event carrying the account id as a partner parameter before the
            // login starts.
            val adjust = AdjustEvent("ueosaz")
            adjust.addPartnerParameter("account_id", aid)
            Adjust.trackEvent(adjust)
            viewModel.trackAction("login_from_signup")
            viewModel.saveTempLogin(aid, lgToken)
            viewModel.trackDebug("token_login_for_url_scheme")
            startTokenLogin(aid, lgToken)
        }
    }

    internal fun showProgress() {
        // Shown through showIfAbsent under the tag CwProgressDialog; hideProgress removes it
        // through the dismissProgressDialog extension.
        FragmentUtils.showIfAbsent(supportFragmentManager, "CwProgressDialog", LoginProgressDialogShower)
    }

    private fun hideProgress() = supportFragmentManager.dismissProgressDialog()

    // ログインエラー表示を取り除く
    internal fun removeLoginError() {
        // Removes the view at index 1 of formLayout only when its tag is "loginError", so other
        // children in that slot are left in place.
        if (binding.formLayout.getChildAt(1).tag == "loginError") {
            binding.formLayout.removeViewAt(1)
        }
    }

    /**
     * Only the email field, password field and login button are toggled; the register, SSO, help
     * and Google buttons stay active.
     */
    internal fun setButtonsEnabled(isEnabled: Boolean) {
        // メール・パスワード入力欄とログインボタンの有効状態を切り替える
        binding.email.isEnabled = isEnabled
        binding.password.isEnabled = isEnabled
        binding.buttonLogin.isEnabled = isEnabled
    }

    /**
     * Called from the bad_pay_status error branch and from onCreate; the OK button only dismisses
     * the dialog.
     */
    private fun showBadPayStatusDialog() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.error_message_bad_pay_status))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

}
