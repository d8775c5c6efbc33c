/*
 * Sets up process-wide state when the app starts, and watches every activity start and stop to
 * tell when the app enters or leaves the foreground. onCreate registers this object for activity
 * callbacks and registers a download receiver. It then applies the theme, starts the analytics and
 * ad SDKs, runs one-time preference and token migrations, and clears old databases and the image
 * cache. onActivityStarted and onActivityStopped share an ApplicationLifecycleStateImpl, which
 * holds a collection of started activities' hash codes plus the flags resumed, locked,
 * inForeground and started. Together these decide when to open PassCodeConfirmActivity and when to
 * start or end a QuavaVio session and upload its events. The companion pulls preferences, Me and
 * other singletons straight from the Hilt singleton component, so it works only after onCreate has
 * set instance.
 */
package com.pelnorel.android.shard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.CSRFToken
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.domain.usecase.GetThemeUseCase
import com.pelnorel.android.domain.usecase.MigrateOldTokensUseCase
import com.pelnorel.android.domain.usecase.MigrateOldTokensUseCaseImpl
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateServiceImpl
import com.pelnorel.android.shard.activity.Auth0LoginActivity
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.IncomingCwLiveActivity
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.activity.WelcomeActivity
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.application.ApplicationLifecycleStateImpl
import com.pelnorel.android.shard.badge.ShortcutBadgerInitializer
import com.pelnorel.android.shard.badge.XperiaBadger
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.ext.applyTheme
import com.pelnorel.android.shard.misc.PreferenceInitializer
import com.pelnorel.android.shard.misc.PreferenceInitializerImpl
import com.pelnorel.android.shard.model.CwImage
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.receiver.DownloadReceiver
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import com.pelnorel.android.shard.util.TDUtilsImpl
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.quavavio.android.QuavaVio
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.Json
import me.leolin.shortcutbadger.Badger
import me.leolin.shortcutbadger.ShortcutBadger
import java.io.IOException
import java.util.LinkedList
import java.util.UUID
import javax.inject.Inject

@HiltAndroidApp
class CwApplication : Hilt_CwApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Most dependencies are injected as dagger Lazy, so each is built on its first get() rather
     * than during injection.
     */
    @Inject
    internal lateinit var migrateOldTokensUseCase: Lazy<MigrateOldTokensUseCase>

    @Inject
    internal lateinit var applicationLifecycleState: Lazy<ApplicationLifecycleState>

    @Inject
    internal lateinit var getThemeUseCase: Lazy<GetThemeUseCase>

    @Inject
    internal lateinit var preferenceInitializer: Lazy<PreferenceInitializer>

    @Inject
    internal lateinit var logger: Lazy<Logger>

    /**
     * Injected directly, so it exists as soon as injection finishes; onCreate registers its update
     * listener and onTerminate removes it.
     */
    @Inject
    internal lateinit var inAppUpdateService: InAppUpdateService

    /**
     * Used only as the receiver of a run block in onCreate; the reflection inside that block does
     * not touch it.
     */
    @Inject
    internal lateinit var shortcutBadgerInitializer: ShortcutBadgerInitializer

    /**
     * A single instance for the whole process, so onTerminate can unregister the same object that
     * onCreate registered.
     */
    private val downloadReceiver = DownloadReceiver()

    companion object {
        /**
         * The running application; set first thing in onCreate.
         */
        lateinit var instance: CwApplication
            private set

        // Throws UninitializedPropertyAccessException if called before onCreate has assigned
        // instance.
        fun context(): Context = instance.applicationContext

        fun getAppContext(): Context = context()

        /**
         * The application's shared preferences, as the singleton component provides them.
         */
        fun sharedPrefs(): SharedPreferences = singletonC().sharedPreferencesProvider.get()

        /**
         * Marks that an external app (picker, camera) is being opened, so the next start of an
         * activity skips the passcode check.
         */
        fun setLaunchingExternalActivity(launching: Boolean) {
            singletonC().passCodeUtilsProvider.get().setVisibleExternalApps(launching)
        }

        /**
         * True while no network is available, as the application's NetworkAvailabilityChecker
         * reports it.
         */
        val isOffline: Boolean
            get() {
                // Looked up on every read, so the result follows the checker's current state
                // instead of a value cached here.
                val checker: NetworkAvailabilityChecker = singletonC().networkAvailabilityCheckerProvider.get()
                return !checker.isAvailable
            }

        /**
         * True when the current account has receiving live calls switched off.
         */
        val isLiveDisabled: Boolean
            get() = !singletonC().accountDaoImpl().isReceiveCwLiveEnabled(null)

        /**
         * The other names callers use for the preference files the singleton component provides:
         * the plain file ("PelnoRel"), SecurePreferences and the default preferences.
         */
        fun sharedPreferences() = sharedPrefs()
        fun getPreferences() = sharedPrefs()
        fun getAppPreferences() = sharedPrefs()
        fun getSettingsPreferences() = sharedPrefs()
        // All the aliases from here down to devicePreferences delegate to getSecurePreferences, so
        // they differ only in name.
        fun getSecurePreferences(): SharedPreferences = singletonC().securePreferencesProvider.get()
        fun securePrefs() = getSecurePreferences()
        fun authPreferences() = getSecurePreferences()
        fun credentialsPreferences() = getSecurePreferences()
        fun tempAccountPreferences() = getSecurePreferences()
        fun getAccountPreferences() = getSecurePreferences()
        fun getNotifyPreferences() = getSecurePreferences()
        fun devicePreferences() = getSecurePreferences()
        fun getDefaultPreferences(): SharedPreferences = singletonC().defaultSharedPreferencesProvider.get()

        /**
         * The signed-in account's Me, as the singleton component provides it.
         */
        fun me(): Me = singletonC().meProvider.get()
        fun defaultPreferences() = getDefaultPreferences()

        // Casts the generated Hilt component to its concrete implementation so the companion can
        // reach its providers; every accessor above goes through here on each call.
        private fun singletonC() =
            instance.generatedComponent() as `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Cast to the implementation because the fields used below are read straight off it.
        val state = applicationLifecycleState.get() as ApplicationLifecycleStateImpl
        if (activity is FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            // Unregistering first keeps a FragmentActivity that starts again after a stop from
            // holding the same callbacks twice; true makes them follow child fragment managers
            // too.
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(state.fragmentLifecycleCallbacks)
            supportFragmentManager.registerFragmentLifecycleCallbacks(state.fragmentLifecycleCallbacks, true)
        }
        val pendingFragments = state.pendingFragments

        // An empty collection before this activity is added means no other activity was started,
        // so this start brings the app to the foreground; every branch below that is keyed on
        // shouldShowBiometricConfirm means exactly that.
        val shouldShowBiometricConfirm = pendingFragments.isEmpty()
        // Entries are hash codes, removed again by onActivityStopped; the size counts the
        // activities started at this moment.
        pendingFragments.add(activity.hashCode())

        if (!state.resumed) {
            // Becomes true only when the incoming-call screen is the first activity to start from
            // the background, for example a call arriving while no activity is started. It then
            // stays true until the passcode block below resets it.
            state.resumed =
                pendingFragments.size == 1 && activity is IncomingCwLiveActivity && shouldShowBiometricConfirm
        }

        if (shouldShowBiometricConfirm) {
            // The app comes to the foreground: start a Treasure Data session
            val tdUtils = state.tdUtils as TDUtilsImpl
            try {
                // The start time is stored in seconds as a Double, e.g. 12345678 ms becomes
                // 12345.678. onActivityStopped treats 0.0 as no recorded start and then skips both
                // events.
                QuavaVio.startSession(tdUtils.appContext)
                tdUtils.sessionStartTime = System.currentTimeMillis() / 1000.0
            } catch (e: Throwable) {
                tdUtils.logger.logWithError("TDUtilsImpl", e)
            }
        }

        if (shouldShowBiometricConfirm) {
            // Reports the notification permission state once per foreground entry, and only for a
            // signed-in user.
            if (state.authorizationService.isAuthorized()) {
                // POST_NOTIFICATIONS is a runtime permission from Android 13; before that, the
                // app-level notifications switch read through NotificationManagerCompat is the
                // only gate.
                val notificationsAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else {
                    NotificationManagerCompat.from(activity).areNotificationsEnabled()
                }
                if (notificationsAllowed) {
                    state.remoteNotificationTracker.send("authorized", "cold_boot_and_hot_boot")
                } else {
                    state.remoteNotificationTracker.send("denied", "cold_boot_and_hot_boot")
                }
            }
        }

        // locked turns on once TopActivity starts and stays on through later starts. It turns off
        // when a WelcomeActivity starts, or when a CwLiveActivity starts as the only started
        // activity.
        if (!state.locked) {
            state.locked = activity is TopActivity
        } else if (activity is WelcomeActivity) {
            state.locked = false
        } else if (activity is CwLiveActivity && pendingFragments.size == 1) {
            state.locked = false
        }
        val isPassCodeConfirmActivity = activity is PassCodeConfirmActivity
        if (state.resumed) {
            // Example: locked and resumed are set by an incoming call, and accepting it starts
            // CwLiveActivity while the incoming screen is still started. The size is then 2 and
            // this is not a foreground entry, so inForeground becomes true and the next start that
            // reaches the check below opens the passcode screen.
            if (state.locked && !state.inForeground) {
                state.inForeground = !shouldShowBiometricConfirm &&
                    pendingFragments.size == 2 && activity is CwLiveActivity
            }
        }

        // These activities skip the passcode check, except a live call opened as the only activity while the call runs
        val passCodeUtils = state.passCodeUtils as PassCodeUtilsImpl
        // The early return lets the main screen and both call screens skip the check. The
        // exception is when CwLiveService is running and a CwLiveActivity is the first activity to
        // start from the background; that one is checked.
        if (!(CwLiveService.isRunning && shouldShowBiometricConfirm && pendingFragments.size == 1 && activity is CwLiveActivity)) {
            if (activity is MainActivity || activity is CwLiveActivity || activity is IncomingCwLiveActivity) {
                return
            }
        }
        val preferences = passCodeUtils.sharedPrefs
        // The flag is cleared here, so it skips only this one check.
        if (preferences.getBoolean("VISIBLE_EXTERNAL_APPS", false)) {
            passCodeUtils.setVisibleExternalApps(false)
        } else {
            // A missing intent counts as not opened from a notification.
            val isOpenedFromNoti =
                activity.intent?.getBooleanExtra("FROM_NOTIFICATION", false)
                    ?: false
            val lastVisiblePasscodeConfirm = preferences.getBoolean("VISIBLE_PASSCODE_CONFIRM", false)

            // Records whether the activity now starting is the passcode screen, so the next start
            // can tell whether the passcode screen was the last one shown.
            preferences.edit().putBoolean("VISIBLE_PASSCODE_CONFIRM", isPassCodeConfirmActivity).apply()

            // Any one condition triggers the check: a foreground entry, the inForeground flag set
            // for a call, a notification opened while the passcode screen was last shown, or the
            // passcode screen last shown while started is false, which onActivityStopped sets on
            // going to the background.
            if (shouldShowBiometricConfirm ||
                state.inForeground ||
                (isOpenedFromNoti && lastVisiblePasscodeConfirm) ||
                (lastVisiblePasscodeConfirm && !state.started)
            ) {
                // Clearing FROM_NOTIFICATION keeps the same intent from triggering the
                // notification branch again on a later start of this activity.
                activity.intent?.putExtra("FROM_NOTIFICATION", false)
                state.resumed = false
                state.inForeground = false
                // The screen opens only when the passcode setting is on and KEY_PREVENT_PASS_CODE
                // is off; the flags above are reset even when it does not open.
                if (preferences.getBoolean("prefs_security_passcode", false) &&
                    !preferences.getBoolean("KEY_PREVENT_PASS_CODE", false)
                ) {
                    val intent = Intent(state.context, PassCodeConfirmActivity::class.java)
                    // NO_HISTORY keeps the passcode screen out of the back stack once the user
                    // leaves it, and SINGLE_TOP avoids a second copy if one is already on top.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity.startActivity(intent)
                }
            }
            // Turns prevention off through PassCodeUtilsImpl after each check that reached this
            // branch.
            passCodeUtils.setPreventPassCodeEnabled(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        val state = applicationLifecycleState.get() as ApplicationLifecycleStateImpl
        val pendingFragments = state.pendingFragments
        // Removes the hash code that onActivityStarted added; once the collection is empty no
        // activity is started, and the app has gone to the background.
        pendingFragments.remove(activity.hashCode())

        val isPassCodeConfirmActivity = activity is PassCodeConfirmActivity
        if (pendingFragments.isEmpty()) {
            // No account data is sent for a signed-out user or when the last activity to stop is
            // Auth0LoginActivity; in that case the active-time event below goes out without
            // account_id.
            val sendAccountInfo = state.authorizationService.isAuthorized() && activity !is Auth0LoginActivity
            val tdUtils = state.tdUtils as TDUtilsImpl

            // Send the current settings when the app goes to the background
            try {
                // A sessionStartTime of 0.0 means no session start was recorded, so nothing is
                // sent.
                if (sendAccountInfo && tdUtils.sessionStartTime != 0.0) {
                    val quavaVio = tdUtils.quavaVio
                    val context = tdUtils.appContext
                    val preferences = tdUtils.sharedPrefs
                    val record = mapOf(
                        "account_id" to tdUtils.multiAccountUseCase.getCurrentAccountId(),
                        "pelnorel_id" to tdUtils.accountRepository.groupId,
                        "plan" to tdUtils.planRepository.getPlan().planName,
                        "action" to "settings",
                        "setting_allow_live_incoming_call" to tdUtils.accountDao.isReceiveCwLiveEnabled(null),
                        "setting_photo_quality" to preferences.getString("prefs_send_photo_quality", ""),
                        "setting_video_quality" to preferences.getString("prefs_send_video_quality", ""),
                        "setting_use_passcode" to preferences.getBoolean("prefs_security_passcode", false),
                        "setting_use_biometric_unlock" to preferences.getBoolean("prefs_security_use_fingerprint", false),
                        "setting_applied_system_theme" to context.getString(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // The night bits of uiMode give the system theme; before Android
                                // 10 there is no system dark theme, so setting_theme_unsupported
                                // is sent.
                                if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                                    R.string.setting_theme_dark
                                } else {
                                    R.string.setting_theme_light
                                }
                            } else {
                                R.string.setting_theme_unsupported
                            }
                        ),
                        "setting_applied_pelnorel_theme" to context.getString(
                            when (preferences.getInt("KEY_THEME", 0)) {
                                1 -> R.string.setting_theme_light
                                2 -> R.string.setting_theme_dark
                                else -> R.string.setting_theme_system
                            }
                        ),
                        "setting_use_linkpreview" to preferences.getBoolean("prefs_link_preview", false),
                        "account_count" to tdUtils.multiAccountUseCase.getAccountCount(),
                        "instance_id" to preferences.getString("INSTANCE_ID", ""),
                        "is_internal_testing" to tdUtils.isTargetInternalTestUseCase.isTarget,
                    )
                    // Events are queued with addEvent and sent with uploadEvents; each upload here
                    // follows its own addEvent.
                    quavaVio.addEvent("mobile_android_action", record)
                    tdUtils.quavaVio.uploadEvents()
                }
            } catch (e: Throwable) {
                tdUtils.logger.logWithError("TDUtilsImpl", e)
            }

            // End the session and send the time spent in the foreground
            try {
                // Guarded separately from the settings event, so active time is still sent for a
                // signed-out user.
                if (tdUtils.sessionStartTime != 0.0) {
                    QuavaVio.endSession(tdUtils.appContext)
                    // SUPPORTED_ABIS lists the device's ABIs in order of preference; an empty list
                    // is reported as Unknown.
                    val abis = Build.SUPPORTED_ABIS.toList()
                    // Times are seconds as Doubles, e.g. a start of 12345.678 and an end of
                    // 12405.678 mark 60 seconds in the foreground.
                    val record = mutableMapOf<String, Any?>(
                        "start_time" to tdUtils.sessionStartTime,
                        "end_time" to System.currentTimeMillis() / 1000.0,
                        "arch" to if (abis.isEmpty()) "Unknown" else abis.first(),
                    )
                    if (sendAccountInfo) {
                        record["account_id"] = tdUtils.multiAccountUseCase.getCurrentAccountId()
                    }
                    tdUtils.quavaVio.addEvent("mobile_android_activetime", record)
                    tdUtils.quavaVio.uploadEvents()
                }
            } catch (e: Throwable) {
                tdUtils.logger.logWithError("TDUtilsImpl", e)
            }
            // Clearing started lets the next onActivityStarted fire the check when the passcode
            // screen was the last one shown before going to the background.
            state.started = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onCreate() {
        // Assigned before super.onCreate, where Hilt injects the fields, so the companion
        // accessors work for anything that runs during it.
        instance = this
        super.onCreate()

        // From here on, every activity start and stop in the process reaches the callbacks above.
        registerActivityLifecycleCallbacks(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The RECEIVER_NOT_EXPORTED constant exists only from Android 13, so older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(downloadReceiver, intentFilter)
        }

        // Applied before any activity is created, so the first screen already uses the stored
        // theme.
        getThemeUseCase.get().execute().applyTheme()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Adjust
        Adjust.initSdk(
            AdjustConfig(this, getString(R.string.adjust_key), AdjustConfig.ENVIRONMENT_PRODUCTION, true).apply {
                setLogLevel(LogLevel.SUPPRESS)
            }
        )
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false

        // Ad SDK startup is wrapped so that any failure is logged instead of ending onCreate.
        try {
            MobileAds.initialize(this)

            val pAGConfig = PAGConfig.Builder()
                // pangle_app_id
                .appId(getString(R.string.pangle_app_id))
                // Close multi process.
                .supportMultiProcess(false)
                // Set up children directed
                .setChildDirected(0)
                .build()

            PAGSdk.init(this, pAGConfig, object : PAGSdk.PAGInitCallback {
                override fun success() {
                }

                override fun fail(code: Int, msg: String?) {
                }
            })
        } catch (e: Throwable) {
            logger.get().logWithError("CwApplication", e, true)
        }

        // Copy the default preferences once, then make sure an install UUID exists
        val preferenceInitializerImpl = preferenceInitializer.get() as PreferenceInitializerImpl
        // Throws NullPointerException, ending onCreate, if the initializer holds no migrator.
        val migrator = preferenceInitializerImpl.migrator!!
        val migratorPreferences = migrator.sharedPreferences
        // The flag is written only after every key is migrated, so a launch interrupted midway
        // repeats the whole list next time.
        if (!migratorPreferences.getBoolean("DEFAULT_SHARED_PREFERENCE_MIGRATED", false)) {
            migrator.migrateBoolean("prefs_link_preview", true)
            migrator.migrateString("prefs_send_video_quality")
            migrator.migrateBoolean("prefs_cw_live_receive", true)
            migrator.migrateBoolean("prefs_do_not_notify_specified_time", false)
            migrator.migrateBoolean("prefs_open_web_internal_browser", true)
            migrator.migrateBoolean("prefs_home_badge_enabled", true)
            migrator.migrateString("prefs_send_photo_quality")
            migrator.migrateBoolean("prefs_security_passcode", false)
            migrator.migrateBoolean("prefs_security_use_fingerprint", false)
            migrator.migrateBoolean("prefs_push_time", false)
            migrator.migrateBoolean("prefs_push_day_of_week_enabled", false)
            migrator.migrateString("prefs_push_time_start")
            migrator.migrateString("prefs_push_time_end")
            migrator.migrateBoolean("showed_leave_cw_live_message", false)
            migratorPreferences.edit().putBoolean("DEFAULT_SHARED_PREFERENCE_MIGRATED", true).apply()
        }
        val preferences = preferenceInitializerImpl.encryptedPreferences
        // Created once and then kept for as long as the encrypted preferences keep it; contains
        // checks only that the key is present, not its value.
        if (!preferences.contains("UUID")) {
            preferences.edit().putString("UUID", UUID.randomUUID().toString()).apply()
        }

        // Fill in missing CSRF and login tokens of the stored accounts from their token
        val accountRepository =
            (migrateOldTokensUseCase.get() as MigrateOldTokensUseCaseImpl).accountRepository as AccountRepositoryImpl
        // Null means no stored list, and the migration is skipped.
        val loginDataList = accountRepository.loadLoginDataList()
        if (loginDataList != null) {
            val loginDatas = loginDataList.loginDataList
            // Runs only when some entry has a blank CSRF token; then every entry, including those
            // already set, has its csrfToken replaced by its token.
            if (loginDatas.any { it.csrfToken.value.isBlank() }) {
                val migratedLoginDatas = loginDatas.map { loginData ->
                    if (loginData.accessToken.isEmpty() && loginData.loginToken.value.isBlank()) {
                        loginData.copy(
                            csrfToken = CSRFToken(loginData.token),
                            loginToken = LoginToken(loginData.token)
                        )
                    } else {
                        loginData.copy(csrfToken = CSRFToken(loginData.token))
                    }
                }
                // The whole list is re-encoded and stored under login_info in the repository's
                // secure preferences, replacing the value stored there.
                val json = Json.encodeToString(LoginDataList.serializer(), LoginDataList(migratedLoginDatas))
                accountRepository.securePreferences.edit().putString("login_info", json).apply()
            }
        }

        // Runs on every launch; deleteDatabase returns false when the file is absent, so later
        // launches change nothing here.
        deleteDatabase("pelnorel.db")
        deleteDatabase("cw_notification.db")

        // The image disk cache is deleted on every launch, so cached images do not survive a
        // restart.
        try {
            // clear all cache
            CwImage.getDiskLruCache(this).delete()
        } catch (e: IOException) {
            // Do nothing.
        }

        // Listen for the install state of in-app updates
        val inAppUpdateServiceImpl = inAppUpdateService as InAppUpdateServiceImpl
        // Paired with the unregister in onTerminate.
        inAppUpdateServiceImpl.appUpdateManager.registerListener(inAppUpdateServiceImpl.appUpdateListener)

        shortcutBadgerInitializer.run {
            // Add XperiaBadger to the badgers ShortcutBadger tries
            val declaredField = ShortcutBadger::class.java.getDeclaredField("BADGERS")
            declaredField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (declaredField.get(null) as LinkedList<Class<out Badger>>).add(XperiaBadger::class.java)
        }
    }

    override fun onTerminate() {
        // onTerminate runs only in emulated processes, not on production devices, so this cleanup
        // does not happen when a real process is killed.
        unregisterActivityLifecycleCallbacks(this)
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that case is ignored.
            unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            // Do nothing.
        }
        val inAppUpdateServiceImpl = inAppUpdateService as InAppUpdateServiceImpl
        inAppUpdateServiceImpl.appUpdateManager.unregisterListener(inAppUpdateServiceImpl.appUpdateListener)
        super.onTerminate()
    }
}
