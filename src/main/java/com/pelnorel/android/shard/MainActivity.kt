/*
 * Acts as the launch dispatcher. On creation it sends launch and notification tracking, and passes
 * the intent's deep link and flags to MainViewModel once. It then collects the view model's
 * navigation effects to open the privacy policy, push suggestion and FTUX screens, ending at deep
 * link handling or the top screen. Before login it may show the pass code lock, whose result
 * starts login. Login runs online when the network is available and offline otherwise, and errors
 * are mapped to logout, retry, IP error, welcome or offline screens. The pass code flag is saved
 * in the instance state so a recreated activity does not start the lock or login again.
 */
package com.pelnorel.android.shard

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService
import com.pelnorel.android.shard.activity.ConfirmPrivacyPolicyActivity
import com.pelnorel.android.shard.activity.FtuxActivity
import com.pelnorel.android.shard.activity.IpErrorActivity
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity
import com.pelnorel.android.shard.activity.PushNotificationSuggestActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.activity.WelcomeActivity
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.model.LaunchNavigationEffect
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.ui.deeplink.DeepLinkHandler
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.viewmodel.MainViewModel
import com.pelnorel.android.tracker.generated.AppLifecycleTracker
import com.pelnorel.android.tracker.generated.PushNotificationTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Read and written only by handleLoginError, for the stored UUID JSON and the email passed to
     * the IP error screen.
     */
    @Inject
    lateinit var securePrefs: SharedPreferences

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var inAppUpdateService: InAppUpdateService

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var tracker: Tracker

    /**
     * Context for the online login work in startLogin. The catch and the screen changes after it
     * run outside this dispatcher.
     */
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Lazy so that trackingService is read only on first use, which happens in onCreate after
     * super.onCreate has filled the injected fields.
     */
    private val pushNotificationTracker by lazy { PushNotificationTracker(trackingService) }

    private val appLifecycleTracker by lazy { AppLifecycleTracker(trackingService) }

    // region viewModel
    private val mainViewModel: MainViewModel by viewModels()
    // endregion

    private var isPassCodeConfirm = false
    /**
     * Registered while the activity is constructed, as the Activity Result API requires launchers
     * to be registered before the activity is started.
     */
    private val passCodeConfirmActivityLauncher: ActivityResultLauncher<Intent> =
        registerStartActivityForResult {
            // OK means the pass code was accepted, so login starts. A cancelled lock is relaunched
            // at once, so backing out of it never reaches login. Any other code closes
            // MainActivity.
            when (it.resultCode) {
                RESULT_OK -> {
                    startLogin()
                }

                RESULT_CANCELED -> {
                    isPassCodeConfirm = true
                    val intent = Intent(this, PassCodeConfirmActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    passCodeConfirmActivityLauncher.launch(intent)
                }

                else -> {
                    finish()
                }
            }
            // Runs after the branch above, so the flag ends true only while a relaunched lock
            // screen is showing. After OK it is false.
            isPassCodeConfirm = it.resultCode == RESULT_CANCELED
        }
    /**
     * This launcher and the two below share one rule: OK tells the view model that the step is
     * done, and any other result finishes MainActivity.
     */
    private val requestPrivacyPolicyLauncher =
        registerStartActivityForResult {
            when (it.resultCode) {
                RESULT_OK -> {
                    mainViewModel.completeConfirmPrivacyPolicy()
                }

                else -> {
                    finish()
                }
            }
        }
    private val requestPushNotificationSuggestLauncher =
        registerStartActivityForResult {
            when (it.resultCode) {
                RESULT_OK -> {
                    mainViewModel.completePushNotificationSuggest()
                }

                else -> {
                    finish()
                }
            }
        }
    private val requestFtuxLauncher =
        registerStartActivityForResult {
            when (it.resultCode) {
                RESULT_OK -> {
                    mainViewModel.completeFtux()
                }

                else -> {
                    finish()
                }
            }
        }

    /**
     * Called only from the Top navigation effect. A link with an ID is checked by the view model
     * first, and every other kind goes to the handler as it is.
     */
    private suspend fun handleDeepLink(deepLink: DeepLink) {
        when (deepLink) {
            is DeepLink.HasPelnorelId -> {
                // A pelnorel ID that the view model rejects is passed on as DeepLink.Unsupported
                // instead of the original link.
                val isPelnorelIdValid = mainViewModel.isPelnorelId(deepLink.pelnorelId)
                deepLinkHandler.handleDeepLink(
                    if (isPelnorelIdValid) {
                        deepLink
                    } else {
                        DeepLink.Unsupported
                    }
                )
            }

            else -> {
                deepLinkHandler.handleDeepLink(deepLink)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Sent on every onCreate, including recreations after a configuration change.
        appLifecycleTracker.sendAppLifecycleTracker(mainViewModel.themeName)

        // send notification tracker
        if (intent.hasExtra("FROM_NOTIFICATION")) {
            pushNotificationTracker.sendNotificationTracker(
                intent.getBooleanExtra("HAS_BODY", false),
                intent.getStringExtra("CATEGORY").orEmpty(),
                intent.getStringExtra("TITLE_KEY").orEmpty(),
                intent.getLongExtra("ACCOUNT_ID", 0),
            )
            // Removed after sending so this Intent object does not report the same notification a
            // second time.
            intent.removeExtra("FROM_NOTIFICATION")
        }

        // With no accounts left, every stored channel group is deleted before any navigation
        // starts.
        if (mainViewModel.getAccountCount() == 0) {
            mainViewModel.deleteAllChannelGroups()
        }

        // Only on first creation. viewModels() keeps the same MainViewModel across configuration
        // changes, so a recreated activity already has these states.
        if (savedInstanceState == null) {
            // API 33 added the typed getParcelableExtra. Older versions use the untyped call, and
            // the as? cast gives null for a missing extra or one of another type.
            val deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("DEEP_LINK", DeepLink::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra("DEEP_LINK") as? DeepLink)
            }
            val isAddAccount = intent.getBooleanExtra("IS_ADD_ACCOUNT", false)
            // Missing extra counts as true. For example, LOGIN_REQUIRED true with 2 accounts gives
            // isLoggedInWhenLaunch true, while LOGIN_REQUIRED false gives false whatever the
            // account count.
            val isLoginRequired = intent.getBooleanExtra("LOGIN_REQUIRED", true)
            val isLoggedInWhenLaunch = isLoginRequired && mainViewModel.getAccountCount() > 0
            mainViewModel.setInitialStates(deeplink, isAddAccount, isLoggedInWhenLaunch)
        }

        // Collected in lifecycleScope, so collection stops when this instance is destroyed and
        // starts again on each onCreate.
        mainViewModel.navigationEffects
            .onEach {
                when (it) {
                    is LaunchNavigationEffect.PrivacyPolicy -> {
                        val intent = Intent(this, ConfirmPrivacyPolicyActivity::class.java)
                        intent.putExtra("PRIVACY_POLICY_VERSION", it.version)
                        intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Fade)
                        requestPrivacyPolicyLauncher.launch(intent)
                    }

                    is LaunchNavigationEffect.PushNotification -> {
                        val intent = Intent(this, PushNotificationSuggestActivity::class.java)
                        intent.putExtra("key_next_screen", it.nextScreen)
                        intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Fade)
                        requestPushNotificationSuggestLauncher.launch(intent)
                    }

                    is LaunchNavigationEffect.Ftux -> {
                        val intent = Intent(this, FtuxActivity::class.java)
                        intent.putParcelableArrayListExtra("FTUX_STEPS", ArrayList(it.ftuxSteps))
                        intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Fade)
                        requestFtuxLauncher.launch(intent)
                    }

                    is LaunchNavigationEffect.Top -> {
                        // The deep link is read again from the intent here, not from the state
                        // given to the view model. A null link goes to the top screen.
                        val deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("DEEP_LINK", DeepLink::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            (intent.getParcelableExtra("DEEP_LINK") as? DeepLink)
                        }

                        if (deeplink != null) {
                            handleDeepLink(deeplink)
                        } else {
                            startActivity(
                                TopActivity.createIntent(
                                    context = this,
                                    animation = ActivityTransitionAnimation.Fade,
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)

        // The key is the property name taken through the reference, so the same key is used here
        // and in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getBoolean(::isPassCodeConfirm.name)) {
            // restored while the pass code screen is shown
            // nothing to do
        } else {
            // The lock is shown only when the user is authorized and the pass code preference is
            // on. A missing preference counts as off.
            if (mainViewModel.isAuthorized() &&
                mainViewModel.getSharedPrefsBoolean("prefs_security_passcode", false)
            ) {
                // ロック画面
                isPassCodeConfirm = true
                val intent = Intent(this, PassCodeConfirmActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP
                passCodeConfirmActivityLauncher.launch(intent)
                // Returning skips the storage warning, login and the update check. Login then
                // starts from the launcher callback on RESULT_OK.
                return
            }
        }

        // MINIMUM_REQUIRED_SPACE is 100 × 1024 × 1024 = 104,857,600. Any freeSpace below that
        // shows the warning without blocking launch.
        if (mainViewModel.freeSpace < MINIMUM_REQUIRED_SPACE) {
            showNotice(false, R.string.available_space_warning)
        }

        if (savedInstanceState == null) {
            // 初回起動のみ、ログイン処理を実行する
            startLogin()
        }

        // Launched in GlobalScope, so the update check is not cancelled when this activity is
        // destroyed.
        GlobalScope.launch {
            inAppUpdateService.checkForUpdate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(::isPassCodeConfirm.name, isPassCodeConfirm)
        super.onSaveInstanceState(outState)
    }

    /**
     * Reached from first creation, from an accepted pass code, and again after each "kcw_reload"
     * error.
     */
    private fun startLogin() {
        // With no network the online attempt is skipped, and offlineLogin runs with the offline
        // notice shown.
        if (networkAvailabilityChecker.isAvailable) {
            tracker.sendDebugLog("auto_login_for_sync_latest_data")

            // transition after MainActivity Start
            launchActivityWhenStarted {
                try {
                    withContext(dispatcher) {
                        // The online request runs only when the application is unlocked and
                        // LOGIN_REQUIRED is true or absent. onFirstEntered runs in every case.
                        if (applicationLifecycleState.isUnlocked() &&
                            intent.getBooleanExtra("LOGIN_REQUIRED", true)
                        ) {
                            mainViewModel.onlineLoginRequest()
                        }

                        mainViewModel.onFirstEntered()
                    }
                } catch (e: Throwable) {
                    handleLoginError(e)
                }
            }
        } else {
            offlineLogin(false)
        }
    }

    /**
     * Authorization errors are sorted by their message. Every other error falls back to offline
     * login.
     */
    private suspend fun handleLoginError(e: Throwable) {
        when (e) {
            is CwAuthorizeError -> {
                when (e.message) {
                    "uuid_error" -> {
                        // When the error carries a UUID JSON, it is stored with commit, which
                        // writes synchronously, before the logout intent for the top screen is
                        // started.
                        val uuidJson = e.arguments.getString("KEY_UUID_JSON")
                        if (uuidJson != null) {
                            with(securePrefs.edit()) {
                                putString("KEY_UUID_JSON", uuidJson)
                                commit()
                            }
                        }
                        startActivity(
                            TopActivity.createLogoutIntent(
                                context = this,
                                animation = ActivityTransitionAnimation.Fade,
                            )
                        )
                    }

                    "kcw_reload" -> {
                        // Saves and then runs the whole login again, so each "kcw_reload" error
                        // leads to one more attempt.
                        mainViewModel.saveKcw()
                        startLogin()
                    }

                    "ip_error" -> {
                        // A missing email becomes an empty string. Inside with, this is the email,
                        // which is why the Intent needs this@MainActivity as its context.
                        with(securePrefs.getString("email", null) ?: "") {
                            val intent = Intent(this@MainActivity, IpErrorActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("EMAIL", this)
                            startActivity(intent)
                        }
                    }

                    else -> {
                        // Any other message is passed to the welcome screen as the auth error,
                        // with no transition animation.
                        startActivity(
                            WelcomeActivity.createIntent(
                                context = this,
                                authErrorMessage = e.message,
                                transitionAnimation = ActivityTransitionAnimation.Disable,
                            )
                        )
                    }
                }
            }

            else -> {
                // Example: a NetworkException with code 1 gives true, so no offline notice is
                // shown. Any other exception, or any other code, gives false and shows the notice.
                val isOfflineNoticeSuppressed = (e as? NetworkException)?.code == 1
                offlineLogin(isOfflineNoticeSuppressed)
            }
        }
    }

    /**
     * The top screen opens only if offlineLogin succeeds. A failure anywhere in the try sends the
     * user to the welcome screen instead.
     */
    private fun offlineLogin(isOfflineNoticeSuppressed: Boolean) {
        // transition after MainActivity Start
        launchActivityWhenStarted {
            try {
                mainViewModel.offlineLoginRequest()
                if (!isOfflineNoticeSuppressed) {
                    showNotice(false, R.string.connection_offline)
                }
                startActivity(
                    TopActivity.createIntent(
                        context = applicationContext,
                        animation = ActivityTransitionAnimation.Fade,
                    )
                )
            } catch (e: Throwable) {
                val intent = Intent(this@MainActivity, WelcomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK starts the welcome screen in a fresh task, so the
                // screens behind it are removed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Disable)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent that onCreate reads. NEW_TASK with CLEAR_TASK makes
         * MainActivity the root of a new task, replacing what was there before.
         */
        fun createIntent(
            context: Context,
            deeplink: DeepLink?,
            requireLogin: Boolean,
            isAddAccount: Boolean,
        ): Intent = Intent(context, MainActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // A null deep link is still put as an extra. The reads in onCreate then give null,
                // and the Top effect opens the top screen.
                putExtra("DEEP_LINK", deeplink)
                putExtra("LOGIN_REQUIRED", requireLogin)
                putExtra("IS_ADD_ACCOUNT", isAddAccount)
            }

        private const val MINIMUM_REQUIRED_SPACE = 100L * 1024L * 1024L
    }
}
