/*
 * Signs an account in and out of the app: it wipes stored session state, sends email, login-token,
 * ID-token or MFA login requests through the API client, and on a successful reply fills
 * preferences, the database and in-memory stores from the response. change and login follow one
 * order: set the login-in-progress flag, wait 100 ms, cancel every call on the shared OkHttp
 * client, pick email or token login, and in a finally block clear the flag and drain pending
 * requests. Each request-based login wraps the callback API in suspendCancellableCoroutine, and
 * the login callback objects are given this instance and the continuation. The internal members
 * (loginSuccess, resumeWithLoginError, cwApi, authorizeLock, securePrefs, logger) are reachable
 * from those callbacks. Several dependencies are cast to their Impl classes to reach their raw
 * SharedPreferences.
 */
package com.pelnorel.android.shard.model

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.error.MfaException
import com.pelnorel.android.shard.type.Right
import com.pelnorel.android.shard.type.Left
import com.pelnorel.android.shard.type.Either
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutManager
import androidx.core.content.ContextCompat
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.common.PreferencesUtils
import com.pelnorel.android.datasource.local.common.PreferencesUtilsImpl
import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.datasource.local.plan.PlanDataSourceImpl
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.chat.reaction.FetchReactionTypesUseCase
import com.pelnorel.android.domain.model.CSRFToken
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.FetchJoinedRoomListUseCaseImpl
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetThemeUseCase
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.RefreshAccessTokenUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveDisplayPlayStoreReviewUseCase
import com.pelnorel.android.domain.usergrowth.FetchUserGrowthUseCase
import com.pelnorel.android.domain.usergrowth.FetchUserGrowthUseCaseImpl
import com.pelnorel.android.domain.usergrowth.GetDirectChatGuideABTestUseCaseImpl
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.repository.datasource.contact.ContactRequestData
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationDataSource
import com.pelnorel.android.repository.datasource.draftchat.DraftChatRepositoryImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.room.toRoomData
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.activity.WelcomeActivity
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.application.login.LoginProcessStateHolder
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.domainservice.NotificationChannelService
import com.pelnorel.android.shard.domainservice.NotificationChannelServiceImpl
import com.pelnorel.android.shard.error.LoginByIdTokenException
import com.pelnorel.android.shard.dao.datastore.UserDataStore
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.ext.applyTheme
import com.pelnorel.android.shard.helper.CookieHelper
import com.pelnorel.android.shard.helper.InitializeHelperImpl
import com.pelnorel.android.shard.network.ApiCallErrorEventBus
import com.pelnorel.android.shard.network.AuthorizeLock
import com.pelnorel.android.shard.network.AuthorizeLockException
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.PendingRequestProcessor
import com.pelnorel.android.shard.usecase.DataBaseUseCaseImpl
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import com.pelnorel.android.shard.util.InAppMessagingUtilsImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import java.io.IOException
import jp.ecstudio.chatworkandroid.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.leolin.shortcutbadger.ShortcutBadger
import okhttp3.OkHttpClient

/**
 * Acts as its own CoroutineScope. The casts to PlanRepositoryImpl, AccountRepositoryImpl,
 * PreferencesUtilsImpl, LoginProcessStateHolderImpl and the other Impl types throw
 * ClassCastException if a different implementation is injected.
 */
class MeImpl(
    private val fetchUserGrowthUseCase: FetchUserGrowthUseCase,
    private val messageLimitationUseCase: MessageLimitationUseCaseImpl,
    private val loginProcessStateHolder: LoginProcessStateHolder,
    private val accountRepository: AccountRepository,
    internal val planRepository: PlanRepository,
    private val accountDao: AccountDaoImpl,
    private val roomDao: RoomDaoImpl,
    private val notificationChannelService: NotificationChannelService,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val authorizationService: AuthorizationServiceImpl,
    internal val cwApi: CwAPIImpl,
    private val sharedPrefs: SharedPreferences,
    internal val securePrefs: SharedPreferences,
    private val preferencesUtils: PreferencesUtils,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val getThemeUseCase: GetThemeUseCase,
    private val dataBaseUseCase: DataBaseUseCaseImpl,
    private val initializeHelper: InitializeHelperImpl,
    private val inAppMessagingUtils: InAppMessagingUtilsImpl,
    internal val authorizeLock: AuthorizeLock,
    private val pendingRequestProcessor: PendingRequestProcessor,
    private val cookieHelper: CookieHelper,
    private val defaultClient: OkHttpClient,
    private val appContext: Context,
    private val fetchJoinedRoomListUseCase: FetchJoinedRoomListUseCaseImpl,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseImpl,
    private val saveDisplayPlayStoreReviewUseCase: SaveDisplayPlayStoreReviewUseCase,
    private val buildConfigProvider: BuildConfigProviderImpl,
    refreshAccessTokenUseCase: RefreshAccessTokenUseCaseImpl,
    internal val logger: Logger,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val contactLimitationDataSource: ContactLimitationDataSource,
    private val fetchReactionTypesUseCase: FetchReactionTypesUseCase,
) : Me, CoroutineScope {

    // A new context is returned on each read and it holds no Job, so coroutines launched on this
    // scope are not cancelled together.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    // Consumes the most specific queued error from ApiCallErrorEventBus and resumes the
    // continuation with it. A queued authorize error wins, then an ID-token login error, then a
    // generic IllegalStateException. If both events are queued, only the authorize event is
    // removed, and the ID-token event stays queued for a later call.
    internal fun resumeWithLoginError(continuation: CancellableContinuation<Unit>) {
        // Cookies are cleared first, so nothing from the failed attempt is carried into the next
        // login.
        cookieHelper.getCookieManager().cookieStore.removeAll()

        val events = ApiCallErrorEventBus.events
        // remove both reads and consumes the entry. A missing key makes the chain null and moves
        // the check on to the next event type.
        val authError = events.remove(CwAuthorizeError.CwAuthorizeErrorEvent::class.java)
            ?.let { CwAuthorizeError.CwAuthorizeErrorEvent::class.java.cast(it) }
            ?.error
        if (authError != null) {
            continuation.resumeWithException(authError)
            return
        }

        val loginError = events.remove(LoginByIdTokenException.LoginByIdTokenExceptionEvent::class.java)
            ?.let { LoginByIdTokenException.LoginByIdTokenExceptionEvent::class.java.cast(it) }
            ?.exception
        if (loginError != null) {
            continuation.resumeWithException(loginError)
            return
        }

        // Reached only when neither event type was queued.
        continuation.resumeWithException(IllegalStateException("Login is failure"))
    }

    // Switches to another account. It takes the authorize lock, removes the previous account's
    // plan flag, permission flags, id, authed flag and tokens, then logs in by email or by login
    // token.
    override suspend fun change(
        email: String,
        password: String,
        aid: String,
        csrf: CSRFToken?,
        loginToken: LoginToken?,
        isKcw: Boolean
    ) {
        // The lock is keyed by email when one is given, otherwise by aid. For example, email ""
        // and aid "123" give the key "123".
        val lockKey = if (email.isBlank()) aid else email
        // Only OTHER_LOCKED aborts the switch; any other lock result lets it go on.
        if (authorizeLock.lock(lockKey) == AuthorizeLock.LockResult.OTHER_LOCKED) {
            throw AuthorizeLockException()
        }
        // Reaches the plan data source's raw preferences. loginSuccess writes isKcw again from the
        // new plan.
        val planEditor =
            ((planRepository as PlanRepositoryImpl).planDataSource as PlanDataSourceImpl).preferences.edit()
        planEditor.remove("isKcw")
        planEditor.apply()
        // The previous account's permission flags and myid are dropped, so none of them carry over
        // to the new account.
        val editor = sharedPrefs.edit()
        editor.remove("IS_PROHIBIT_SOCIAL_PROFILE")
        editor.remove("IS_PROHIBIT_SEND_FILE")
        editor.remove("IS_PROHIBIT_DOWNLOAD_FILE")
        editor.remove("IS_PROHIBIT_EXTERNAL_USER")
        editor.remove("IS_PROHIBIT_THIRD_PARTY")
        editor.remove("myid")
        editor.apply()
        // The account counts as not authed from here until loginSuccess calls setAuthed(true).
        val accountEditor = (accountRepository as AccountRepositoryImpl).sharedPreferences.edit()
        accountEditor.remove("AUTHED")
        accountEditor.apply()
        // Removing "token" here means emailLogin finds no saved token and sends the csrf argument
        // as previous_token.
        val secureEditor = securePrefs.edit()
        secureEditor.remove("token")
        secureEditor.remove("LOGIN_TOKEN")
        secureEditor.apply()

        (loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.set(true)
        delay(100)
        // Every queued or running call on the shared client is cancelled, including calls started
        // by other code that uses defaultClient.
        defaultClient.dispatcher.cancelAll()
        try {
            // Email login needs both an email and a password. With either one blank, the token
            // path is taken.
            if (email.isNotBlank() && password.isNotBlank()) {
                emailLogin(email = email, password = password, isKcw = isKcw, token = csrf)
            } else {
                if (aid.isBlank() || loginToken == null || loginToken.value.isBlank()) {
                    // No request has been sent on this path, so the lock is released here before
                    // the throw.
                    authorizeLock.release()
                    throw IllegalStateException("This device is not authorized")
                }
                tokenLogin(aid = aid, token = loginToken, isKcw = isKcw)
            }
        } finally {
            (loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.set(false)
            // The finally block also runs on failure and cancellation. It passes false where login
            // passes the authorization state read after its attempt.
            pendingRequestProcessor.drainPendingRequests(MeImplChangeBeforeDrain(), false)
        }
    }

    /**
     * Clears the local state of the current account and shows the welcome screen, with the auth
     * error to report and the SAML logout page to open, unless the login screen is already open.
     * With [keepData] only the welcome screen is shown.
     */
    internal suspend fun clearAccountData(authErrorMessage: String?, samlRedirectUrl: String?, keepData: Boolean) {
        // Read before any reset. When this flag is true, the welcome screen is not started, even
        // with keepData.
        val isOpenLoginActivity = sharedPrefs.getBoolean("IS_OPEN_LOGIN_ACTIVITY", false)
        if (!keepData) {
            // as? gives null rather than throwing when the service is missing, and the cancel is
            // then skipped.
            val notificationManager = appContext.getSystemService("notification") as? NotificationManager
            notificationManager?.cancelAll()
            notificationChannelService.deleteNotificationChannelGroup(null)
            val editor = sharedPrefs.edit()
            // The passcode and fingerprint locks are turned off, and the stored passcode is
            // overwritten with an empty string.
            editor.putBoolean("prefs_security_passcode", false)
            editor.putBoolean("prefs_security_use_fingerprint", false)
            editor.apply()
            securePrefs.edit().putString("KEY_SECURITY_PASSCODE_PASSWORD", "").apply()
            (preferencesUtils as PreferencesUtilsImpl).resetPreferences()
            dataBaseUseCase.resetDatabase()

            // Drops the in-memory users so the old account's users cannot be read after logout.
            UserDataStore.usersById.clear()
            try {
                // The disk image cache is deleted. An IOException is swallowed so the rest of the
                // wipe still runs.
                CwImage.getDiskLruCache(appContext).delete()
            } catch (e: IOException) {
                // A failure to delete the image cache is ignored
            }

            val accountRepositoryImpl = accountRepository as AccountRepositoryImpl
            // Plan flag removed through the account repository's own plan data source.
            val planEditor = ((accountRepositoryImpl.planRepository as PlanRepositoryImpl).planDataSource
                    as PlanDataSourceImpl).preferences.edit()
            planEditor.remove("isKcw")
            planEditor.apply()
            val accountPrefs = accountRepositoryImpl.sharedPreferences
            // Removes the account's id, plan, group, chat id, ad, admin and admin-account keys in
            // one commit.
            accountPrefs.edit()
                .remove("lastid")
                .remove("plan")
                .remove("GROUP_ID")
                .remove("mychatid")
                .remove("IS_SHOW_AD")
                .remove("IS_ADMIN")
                .remove("myid")
                .remove("adminAccountId")
                .apply()
            // AUTHED is removed with its own editor after the other account keys.
            val authedEditor = accountPrefs.edit()
            authedEditor.remove("AUTHED")
            authedEditor.apply()
            // Stored credentials are removed: email, CSRF token, login token and password.
            accountRepositoryImpl.securePreferences.edit()
                .remove("email")
                .remove("token")
                .remove("LOGIN_TOKEN")
                .remove("password")
                .apply()

            // Clears the launcher badge count.
            ShortcutBadger.applyCount(appContext, 0)
            // Android does not let an app unpin pinned shortcuts, so they are disabled with the
            // please_login message instead. Dynamic shortcuts are removed outright.
            val shortcutManager = ContextCompat.getSystemService(appContext, ShortcutManager::class.java)
            if (shortcutManager != null) {
                val pinnedShortcutIds = shortcutManager.pinnedShortcuts.map { it.id }
                if (pinnedShortcutIds.isNotEmpty()) {
                    shortcutManager.disableShortcuts(
                        pinnedShortcutIds,
                        appContext.getString(R.string.please_login)
                    )
                }
                shortcutManager.removeAllDynamicShortcuts()
            }

            // Theme and passcode mode are reset only when no account is left. With other accounts
            // still present, these settings are kept.
            if (multiAccountUseCase.getAccountCount() == 0) {
                val preferencesUtilsImpl = preferencesUtils as PreferencesUtilsImpl
                val themeEditor = preferencesUtilsImpl.sharedPrefs.edit()
                themeEditor.remove("KEY_THEME")
                themeEditor.remove("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE")
                themeEditor.apply()
                val passcodeEditor = preferencesUtilsImpl.securePrefs.edit()
                passcodeEditor.remove("KEY_SECURITY_PASSCODE_PASSWORD")
                passcodeEditor.apply()
            }
            // Applies whatever theme getThemeUseCase now returns, which may be its default after
            // KEY_THEME was removed.
            getThemeUseCase.execute().applyTheme()
        }
        if (!isOpenLoginActivity) {
            // Started from the application context, with the error message and SAML URL passed
            // through.
            appContext.startActivity(WelcomeActivity.createIntent(appContext, authErrorMessage, samlRedirectUrl))
        }
    }

    // Re-logs in the current account from stored data: email, password and CSRF token from
    // securePrefs, aid from sharedPrefs, and the login token from the saved login data of the
    // current account.
    override suspend fun login() {
        val email = securePrefs.getString("email", null) ?: ""
        val password = securePrefs.getString("password", null) ?: ""
        val aid = sharedPrefs.getString("myid", null) ?: ""
        // A missing token becomes CSRFToken("").
        val csrf = CSRFToken(securePrefs.getString("token", null) ?: "")
        val isKcw = getIsKcwPlan()
        // When no login data is saved for the current account, the token is blank and the token
        // path throws.
        val tmpLoginToken = LoginToken(
            accountRepository.findLoginData(multiAccountUseCase.getCurrentAccountId())?.loginToken?.value
                ?: ""
        )

        // Read once up front. Email login also requires authorization; for example, authorized
        // with an email but no password falls through to token login.
        val isAuthorized = authorizationService.isAuthorized()
        (loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.set(true)
        delay(100)
        defaultClient.dispatcher.cancelAll()
        try {
            if (isAuthorized && email.isNotBlank() && password.isNotBlank()) {
                emailLogin(email = email, password = password, isKcw = isKcw, token = csrf)
            } else {
                // Any of these three conditions makes the method throw without sending a request.
                if (!isAuthorized || aid.isBlank() || tmpLoginToken.value.isBlank()) {
                    authorizeLock.release()
                    throw IllegalStateException("This device is not authorized")
                }
                tokenLogin(aid = aid, token = tmpLoginToken, isKcw = isKcw)
            }
        } finally {
            (loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.set(false)
            // Read again after the attempt, so the drain gets the state after the login rather
            // than the value from before it.
            val res = authorizationService.isAuthorized()
            pendingRequestProcessor.drainPendingRequests(MeImplLoginBeforeDrain(), res)
        }
    }

    // Ends the session on the server. The SAML logout page to open comes back, or "".
    override suspend fun logout(): String = withContext(coroutineDispatcher) {
        requestLogout()
    }

    // keepData is false here, so showLogin always performs the full wipe before the welcome
    // screen.
    override suspend fun showLogin(authErrorMessage: String?, samlRedirectUrl: String?) = withContext(coroutineDispatcher) {
        clearAccountData(authErrorMessage, samlRedirectUrl, false)
    }

    // Taken from the current plan as the plan use case reports it.
    override suspend fun getIsKcwPlan(): Boolean {
        val plan = getCurrentPlanUseCase.getCurrentPlan()
        return plan.isKcw
    }

    override suspend fun tokenLogin(aid: String, token: LoginToken, isKcw: Boolean) {
        // This bridges the callback API: the callback releases the authorize lock and resumes the
        // continuation once loginSuccess has stored the response.
        suspendCancellableCoroutine<Unit> { continuation ->
            val params = CwAPIParams<String, Any?>(3)
            params["aid"] = aid
            params["token"] = token.value
            params["type"] = "mobile"
            params["with_unconnected_in_organization"] = true
            // Cookies are cleared before the request, so the login starts without an old session
            // cookie.
            cookieHelper.getCookieManager().cookieStore.removeAll()
            // The token sent is also given to the callback. loginSuccess keeps a non-blank passed
            // token over any login_token in the reply.
            cwApi.client.postRequest("api_token_login", params, MeImplTokenLoginCallback(this, continuation, token), isKcw)
        }
    }

    override suspend fun loginByIdToken(idToken: IdToken) {
        // The reply carries a login token, which loginSuccess keeps for later token logins.
        suspendCancellableCoroutine<Unit> { continuation ->
            val params = CwAPIParams<String, Any?>(2)
            params["id_token"] = idToken.value
            params["with_unconnected_in_organization"] = true
            cookieHelper.getCookieManager().cookieStore.removeAll()
            // The empty LoginToken makes loginSuccess take the reply's login_token. The request is
            // never forced to the kcw variant.
            cwApi.client.postRequest("api_id_token_login", params, MeImplTokenLoginCallback(this, continuation, LoginToken()), false)
        }
    }

    /**
     * Two-step login without stored credentials: the code buys a login token, and the token login
     * signs in. Left carries the attempts left after a wrong code.
     */
    override suspend fun verifyMfa(code: String, mfaToken: String, accountId: Long, mfaType: String): Either<Int, Unit> {
        val published = requestMfa("api_mfa_publish_login_token", code, mfaToken, accountId, mfaType, false)
        // A wrong code passes its remaining-attempt count straight through as Left, and no login
        // is made.
        if (published !is Right) return Left((published as Left).value)
        // When the reply has no aid, the account id passed in is used as a string.
        val aid = published.value["aid"]?.jsonPrimitive?.content ?: accountId.toString()
        // A missing login_token gives a blank token, and tokenLogin is still called with it.
        val loginToken = LoginToken(published.value["login_token"]?.jsonPrimitive?.content ?: "")
        tokenLogin(aid = aid, token = loginToken, isKcw = false)
        return Right(Unit)
    }

    override suspend fun loginWithMfa(code: String, mfaToken: String, accountId: Long, mfaType: String, password: String, retryAllowed: Boolean): Either<Int, Unit> {
        val loggedIn = requestMfa("api_mfa_login", code, mfaToken, accountId, mfaType, retryAllowed)
        if (loggedIn !is Right) return Left((loggedIn as Left).value)
        // Stores the reply directly. The empty token lets loginSuccess save the reply's
        // login_token if there is one.
        loginSuccess(loggedIn.value, password, LoginToken())
        return Right(Unit)
    }

    // The client answers a wrong code with the attempts left, and a locked, expired or unknown
    // ticket with its reason; anything else is a network failure.
    private suspend fun requestMfa(command: String, code: String, mfaToken: String, accountId: Long, mfaType: String, forceRequestKcw: Boolean): Either<Int, JsonObject> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(4)
            params["mfa_token"] = mfaToken
            // aid is sent as the Long account id, not as a string.
            params["aid"] = accountId
            params["code"] = code
            params["mfa_type"] = mfaType
            cwApi.client.postRequest(command, params, { status, responseJson ->
                val reason = (responseJson["reason"] as? JsonPrimitive)?.content
                val remaining = (responseJson["remaining"] as? JsonPrimitive)?.intOrNull
                // Branch order matters. Success wins even when a reason is present, and a reason
                // wins over remaining. For example, a failure reply with reason "MFA LOCKED" and
                // remaining 0 resumes with a LOCKED MfaException, not Left(0).
                when {
                    status == Status.Success -> continuation.resume(Right(responseJson))
                    // Any reason other than the two known strings maps to TYPE_ERROR.
                    reason != null -> continuation.resumeWithException(MfaException(when (reason) {
                        "MFA LOCKED" -> MfaException.ErrorCode.LOCKED
                        "MFA TOKEN ERROR" -> MfaException.ErrorCode.TOKEN_ERROR
                        else -> MfaException.ErrorCode.TYPE_ERROR
                    }))
                    // A failure reply with no reason but a numeric remaining value resumes as
                    // Left.
                    remaining != null -> continuation.resume(Left(remaining))
                    else -> continuation.resumeWithException(com.pelnorel.android.shard.receiver.NetworkException.createDefault())
                }
            }, forceRequestKcw)
        }

    // Checks the network first. On failure it releases the lock and throws before clearing cookies
    // or writing anything.
    override suspend fun emailLogin(
        email: String,
        password: String,
        isKcw: Boolean,
        token: CSRFToken?
    ) {
        if (!networkAvailabilityChecker.isAvailable) {
            authorizeLock.release()
            throw NetworkException.create()
        }
        cookieHelper.getCookieManager().cookieStore.removeAll()
        val editor = securePrefs.edit()
        // The entered email and password are saved to securePrefs under temporary keys before the
        // request is sent.
        editor.putString("TEMP_EMAIL", email)
        editor.putString("TEMP_PASSWORD", password)
        editor.apply()

        suspendCancellableCoroutine<Unit> { continuation ->
            val params = CwAPIParams<String, Any?>(5)
            params["email"] = email
            params["password"] = password
            params["mfa_enable"] = true
            // previous_token comes from a non-blank saved token first, then the csrf argument's
            // value, then an empty string. The !! throws if a CSRFToken with a null value is
            // passed while no token is saved.
            val savedToken = securePrefs.getString("token", null)?.takeIf { it.isNotBlank() }
            params["previous_token"] = (savedToken ?: if (token != null) token.value else "")!!
            params["with_unconnected_in_organization"] = true
            // The entered email and password are handed to the callback together with this
            // instance and the continuation.
            cwApi.client.postRequest("api_login", params, MeImplEmailLoginCallback(this, continuation, email, password), isKcw)
        }
    }

    // Stores a successful login reply. e is the reply, f is the password to save, and g is the
    // login token to prefer. A missing required key (myid, pelnorel_id, login_mail, token, plan,
    // last_id, ad, is_admin, contact_dat, mention_dat, room_dat) throws NullPointerException.
    // Because room_dat is read after the preferences are written, a reply missing only room_dat
    // leaves the account saved as authed.
    internal suspend fun loginSuccess(
        e: JsonObject,
        f: String,
        g: LoginToken
    ) {
        val aId = e["myid"]!!.jsonPrimitive.content
        val pelnorelId = e["pelnorel_id"]!!.jsonPrimitive.content
        val loginMail = e["login_mail"]!!.jsonPrimitive.content
        val csrf = CSRFToken(e["token"]!!.jsonPrimitive.content)
        // login_token is optional; when it is absent, the value is an empty string.
        val loginToken = (e["login_token"] as? JsonPrimitive)?.content ?: ""
        val plan = e["plan"]!!.jsonPrimitive.content
        val lastId = e["last_id"]!!.jsonPrimitive.content
        val ad = e["ad"]!!.jsonPrimitive.boolean
        val isAdmin = e["is_admin"]!!.jsonPrimitive.boolean
        val contactDat = e["contact_dat"]!!.jsonObject
        val mentionDat = e["mention_dat"]!!.jsonObject
        // These sections are optional. Each is processed below only when it is present and is a
        // JSON object.
        val requestDat = e["request_dat"] as? JsonObject
        val myRequestDat = e["myrequest_dat"] as? JsonObject
        val settingData = e["setting_data"] as? JsonObject
        val securityDat = e["security_dat"] as? JsonObject
        val limit = e["limit"] as? JsonObject
        // cat_dat is passed on as any JSON element, without a type check.
        val catDat = e["cat_dat"]
        val adminAccountId = (e["admin_account_id"] as? JsonPrimitive)?.content ?: ""

        // 外部連絡先上限値を保持
        (contactLimitationDataSource as ContactLimitationDataSourceImpl).contactLimitation.value =
            (e["external_contact_limit"] as? JsonPrimitive)?.intOrNull

        // Another account was logged in before: drop its cached data
        if (getCurrentUserUseCase.getCurrentUser() != User.empty &&
            getCurrentUserUseCase.getCurrentUser().userId != aId.toLong()
        ) {
            (preferencesUtils as PreferencesUtilsImpl).resetPreferences()
            UserDataStore.usersById.clear()
            try {
                CwImage.getDiskLruCache(appContext).delete()
            } catch (e: IOException) {
                // A failure to delete the image cache is ignored
            }
        }

        // A non-blank g is kept as is. Otherwise the reply's token is used, or an empty token. For
        // example, g "" with reply "t1" saves "t1", while g "t0" saves "t0" whatever the reply
        // holds.
        val savedLoginToken = if (g.value.isBlank()) {
            if (loginToken.isNotBlank()) LoginToken(loginToken) else LoginToken()
        } else {
            g
        }

        val accountRepositoryImpl = accountRepository as AccountRepositoryImpl
        val planDataSource =
            (accountRepositoryImpl.planRepository as PlanRepositoryImpl).planDataSource as PlanDataSourceImpl
        val planEditor = planDataSource.preferences.edit()
        planEditor.putString("plan", plan)
        planEditor.apply()
        // isKcw is true only for the exact plan string "kcw_business". Any other plan stores
        // false.
        planDataSource.preferences.edit().putBoolean("isKcw", plan == "kcw_business").apply()
        // pelnorel_id must parse as a Long, or this throws before the account is marked authed.
        accountRepositoryImpl.sharedPreferences.edit()
            .putString("lastid", lastId)
            .putLong("GROUP_ID", pelnorelId.toLong())
            .putBoolean("IS_SHOW_AD", ad)
            .putBoolean("IS_ADMIN", isAdmin)
            .putString("myid", aId)
            .putString("adminAccountId", adminAccountId)
            .apply()
        // Marked authed only after the account keys above were written.
        accountRepositoryImpl.setAuthed(true)
        accountRepositoryImpl.securePreferences.edit()
            .putString("email", loginMail)
            .putString("token", csrf.value ?: "")
            .putString("LOGIN_TOKEN", savedLoginToken.value ?: "")
            .putString("password", f)
            .apply()

        dataBaseUseCase.resetDatabase()

        val accountId = aId.toLong()
        val accountDataStore = accountDao.accountDataStore as AccountDataStoreImpl
        // An account id is added only once, so logging the same account in again creates no
        // duplicate entry.
        if (!accountDataStore.containsId(accountId)) {
            accountDataStore.add(accountId)
        }

        // A failure of either fetch, of any Throwable type, is logged and does not stop the login.
        try {
            ((fetchUserGrowthUseCase as FetchUserGrowthUseCaseImpl).userGrowthRepository as UserGrowthRepositoryImpl).fetch()
            fetchReactionTypesUseCase.execute()
        } catch (e: Throwable) {
            logger.e(TAG, e)
        }

        // Runs before the room loop, which looks up users for the my-chat icon and direct-chat
        // names.
        initializeHelper.generateUsers(contactDat, mentionDat)

        val roomDat = e["room_dat"]!!.jsonObject
        initializeHelper.generateMyChat(roomDat)
        val currentAccountId = (initializeHelper.accountRepository as AccountRepositoryImpl).getMyId()
        // Draft room ids are turned into strings so they can be compared with the string keys of
        // room_dat.
        val draftRoomIds = (initializeHelper.draftChatRepository as DraftChatRepositoryImpl)
            .findIdsByAccountId(currentAccountId)
            .map { it.toString() }
        val rooms = ArrayList<Room>(roomDat.size)
        for ((roomId, roomJson) in roomDat) {
            val hasDraft = draftRoomIds.contains(roomId)
            val myChatName = initializeHelper.context.getString(R.string.mychat)
            val isDirectChatGuideEnabled =
                (initializeHelper.getDirectChatGuideABTestUseCase as GetDirectChatGuideABTestUseCaseImpl).isDirectChatGuideEnabled()
            val room = Room.fromJson(roomId, aId, roomJson.jsonObject, hasDraft, myChatName, isDirectChatGuideEnabled)
            val userDao = initializeHelper.userDao as UserDaoImpl
            // My chat takes the user's own avatar, and a direct chat takes the partner's name. A
            // blank value leaves the value from the JSON unchanged.
            if (room.isMyChat()) {
                val user = userDao.findUserByIdString(aId)
                if (user.avatarUrl.isNotBlank()) {
                    room.iconPath = user.avatarUrl
                }
            } else if (room.isDirect()) {
                val user = userDao.findUserById(room.directAccountId)
                if (user.name.isNotBlank()) {
                    room.name = user.name
                }
            }
            rooms.add(room)
        }
        // The store is written only when at least one room was parsed.
        if (rooms.isNotEmpty()) {
            (initializeHelper.roomDataStore as RoomDataStoreImpl).addAll(ArrayList(rooms.map { it.toRoomData() }))
        }

        // Called after the parsed rooms have been added to the store.
        initializeHelper.generateRooms(aId)
        if (requestDat != null) {
            val requests = ArrayList<ContactRequestData>(requestDat.size)
            // Only the values of request_dat are parsed; its keys are ignored.
            for (requestJson in requestDat.values) {
                requests.add(ContactRequestData.fromJson(requestJson.jsonObject))
            }
            if (requests.isNotEmpty()) {
                (initializeHelper.contactRequestDataStore as ContactRequestDataStoreImpl).addAll(requests)
            }
        }
        if (myRequestDat != null) {
            initializeHelper.generateContactSearchData(myRequestDat)
        }
        if (settingData != null) {
            initializeHelper.generateSettings(settingData)
        }
        if (securityDat != null) {
            initializeHelper.generatePermissions(securityDat)
        }
        if (limit != null) {
            initializeHelper.generateLimitData(limit)
        }
        if (catDat != null) {
            initializeHelper.generateCategories(catDat)
        }

        messageLimitationUseCase.fetch()

        val loginAccountId = aId.toLong()
        val name = getCurrentUserUseCase.getCurrentUser().name
        val organizationName = getCurrentUserUseCase.getCurrentUser().organization
        val avatarUrl = getCurrentUserUseCase.getCurrentUser().avatarUrl
        // Counts rooms with at least one unread message. For example, unread counts 0, 3 and 1
        // give 2.
        val unreadRoomCount = (roomDao.roomDataStore as RoomDataStoreImpl).getRoomsWhere("WHERE unreadCount >= 1").size
        // The saved entry holds the saved login token, the password f and the current session
        // cookie, with an empty string in the sixth position.
        accountRepository.saveLoginData(
            LoginDataList.LoginData(
                loginAccountId,
                name,
                organizationName,
                avatarUrl,
                unreadRoomCount,
                "",
                csrf,
                savedLoginToken,
                loginMail,
                f,
                cookieHelper.getPelnorelCookie()
            )
        )
        // The notification group is created and channels are migrated after the login data has
        // been saved.
        notificationChannelService.createNotificationGroup()
        notificationChannelService.migrateNotificationChannels()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        // Analytics properties are taken from the preferences just written: group id, admin flag
        // and own id.
        inAppMessagingUtils.setAnalyticsProperties(
            firebaseAnalytics,
            accountRepositoryImpl.groupId,
            accountRepositoryImpl.sharedPreferences.getBoolean("IS_ADMIN", false),
            accountRepositoryImpl.getMyId()
        )
        // The installation id is only logged, and only when the lookup succeeds.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logger.d(TAG, "InstallationId:${task.result}")
            }
        }

        // A missing UUID is recorded as an empty string.
        val uuid = securePrefs.getString("UUID", null) ?: ""

        // Tags crash reports with the account id, UUID and plan of this login.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("Account ID", aId)
            setCustomKey("UUID", uuid)
            setCustomKey("Plan", plan)
        }
        // The last steps run only after everything above has succeeded.
        processMessageLimitation()
        saveDisplayPlayStoreReview()
    }

    // Delegates to the use case with no other work.
    override fun saveDisplayPlayStoreReview() {
        saveDisplayPlayStoreReviewUseCase.execute()
    }

    // A private wrapper around the limitation fetch.
    private suspend fun processMessageLimitation() {
        messageLimitationUseCase.fetch()
    }

    companion object {
        /**
         * Tag used for this class's log output.
         */
        private const val TAG = "MeImpl"
    }
}
