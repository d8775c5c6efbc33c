/*
 * Runs the launch flow as a small state machine held in the SavedStateHandle, stepping through
 * privacy policy, push notification suggestion, FTUX and top screen, and publishing each screen to
 * show as a LaunchNavigationEffect on navigationEffects. The UI starts the flow with
 * onFirstEntered and, after each screen, calls the matching complete method, which advances the
 * saved state and runs handleNavigationState again from the next step. The push and FTUX steps
 * read the values written by setInitialStates, so they see false or null if it has not run. The
 * view model also offers offline and online login checks, a deep-link id lookup and direct reads
 * of preferences and account data.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.datasource.local.plan.PlanDataSourceImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.domain.plan.SaveKcwUseCaseImpl
import com.pelnorel.android.domain.ftux.FinishFtuxUseCaseImpl
import com.pelnorel.android.domain.ftux.GetFtuxStepsUseCaseImpl
import com.pelnorel.android.repository.datasource.wildwest.WildWestRepositoryImpl
import com.pelnorel.android.domain.wildwest.GetShowOnboardingUseCaseImpl
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.ftux.FinishFtuxUseCase
import com.pelnorel.android.domain.ftux.GetFtuxStepsUseCase
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.SaveKcwUseCase
import com.pelnorel.android.domain.privacypolicy.GetPrivacyPolicyStatusUseCase
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetThemeUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.wildwest.GetShowOnboardingUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.application.authorization.AuthorizationService
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceService
import com.pelnorel.android.shard.domainservice.NotificationChannelService
import com.pelnorel.android.shard.domainservice.NotificationChannelServiceImpl
import com.pelnorel.android.shard.model.LaunchNavigationEffect
import com.pelnorel.android.shard.model.LaunchNavigationState
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreen
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreenHandler
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import com.pelnorel.android.tracker.generated.DeepLinkTracker
import com.pelnorel.android.tracker.generated.KcwDebugTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    application: Application,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val privacyPolicyStatusUseCase: GetPrivacyPolicyStatusUseCase,
    private val pushNotificationNextScreenHandler: PushNotificationNextScreenHandler,
    private val authorizationService: AuthorizationService,
    private val notificationChannelService: NotificationChannelService,
    private val accountRepository: AccountRepository,
    private val passCodeUtils: PassCodeUtils,
    private val me: Me,
    private val savedStateHandle: SavedStateHandle,
    private val showOnboardingUseCase: GetShowOnboardingUseCase,
    private val ftuxStepsUseCase: GetFtuxStepsUseCase,
    private val finishFtuxUseCase: FinishFtuxUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val themeUseCase: GetThemeUseCase,
    private val pelnorelIdExistenceService: PelnorelIdExistenceService,
    private val currentPlanUseCase: GetCurrentPlanUseCase,
    private val saveKcwUseCase: SaveKcwUseCase,
    trackingService: TrackingService,
    private val logger: Logger
) : AndroidViewModel(application) {
    /**
     * Created with no replay and no extra buffer, so emit waits until every current collector has
     * taken the effect, and an effect emitted while nothing collects is lost rather than kept for
     * a later collector.
     */
    private val _navigationEffectFlow = MutableSharedFlow<LaunchNavigationEffect>()
    val navigationEffects: SharedFlow<LaunchNavigationEffect> = _navigationEffectFlow.asSharedFlow()
    val deepLinkTracker = DeepLinkTracker(trackingService)
    private val kcwDebugTracker = KcwDebugTracker(trackingService)

    /**
     * Surrounding whitespace is trimmed before the lookup, and every call sends exactly one found
     * or not-found tracking event matching the returned result.
     */
    suspend fun isPelnorelId(word: String): Boolean {
        val pelnorelId = PelnorelId(word.trim())
        val isPelnorelId = pelnorelIdExistenceService.exist(pelnorelId)
        if (isPelnorelId) {
            deepLinkTracker.trackPelnorelIdFound()
        } else {
            deepLinkTracker.trackPelnorelIdNotFound()
        }
        return isPelnorelId
    }

    /**
     * Runs on the injected dispatcher. It fails when the app is not authorized or the current
     * account id is 0, first clearing the authed flag, so callers must catch the
     * IllegalStateException to fall back from offline boot.
     */
    suspend fun offlineLoginRequest() = withContext(dispatcher) {
        if (!(authorizationService as AuthorizationServiceImpl).isAuthorized() || multiAccountUseCase.getCurrentAccountId() == 0L) {
            accountRepository.setAuthed(false)
            throw IllegalStateException("Offline boot is failure")
        }
    }

    fun onFirstEntered() {
        // Returns early unless the saved state is still APP_LAUNCH, which is also the default when
        // nothing is saved, so after recreation mid-flow the launch sequence is not restarted.
        if (getLaunchNavigationState() != LaunchNavigationState.APP_LAUNCH) return
        viewModelScope.launch {
            // The debug tracking suspends on the plan lookup, so navigation starts only after it
            // finishes.
            trackKcwDebug()
            handleNavigationState()
        }
    }

    /**
     * The authed flag is set to true only after me.login returns normally. A kcw_reload error
     * leaves the flag unchanged, and exceptions other than CwAuthorizeError pass through without
     * touching it.
     */
    suspend fun onlineLoginRequest() {
        try {
            me.login()
            accountRepository.setAuthed(true)
        } catch (e: CwAuthorizeError) {
            // kcw_reload以外の認証エラーでは認証状態を解除する
            if (e.message != "kcw_reload") {
                accountRepository.setAuthed(false)
            }
            throw e
        }
    }

    /**
     * Passing null removes the saved value, so getLaunchNavigationState falls back to APP_LAUNCH
     * and the flow can run from the beginning again.
     */
    fun setLaunchNavigationState(state: LaunchNavigationState?) {
        savedStateHandle.set(KEY_LAUNCH_NAVIGATION_STATE, state)
    }

    fun getLaunchNavigationState(): LaunchNavigationState = savedStateHandle.get<LaunchNavigationState>(
        KEY_LAUNCH_NAVIGATION_STATE
    ) ?: LaunchNavigationState.APP_LAUNCH

    /**
     * Kept in the saved state, so the launch flow reads the values the launcher started with even
     * after recreation.
     */
    fun setInitialStates(deepLink: DeepLink?, isAddAccount: Boolean, isLoggedInWhenLaunch: Boolean) {
        // The push notification step reads the two Boolean flags and the FTUX step reads the deep
        // link. A non-null deep link makes the flow skip FTUX.
        savedStateHandle[KEY_DEEP_LINK] = deepLink
        savedStateHandle[KEY_IS_ADD_ACCOUNT] = isAddAccount
        savedStateHandle[KEY_IS_LOGGED_IN_WHEN_LAUNCH] = isLoggedInWhenLaunch
    }

    /**
     * Computed again on every read, so it reflects the theme the use case returns at that moment.
     */
    val themeName: String
        get() = themeUseCase.execute().name

    /**
     * Free bytes of the storage that holds the app's files.
     */
    val freeSpace: Long
        get() = getApplication<Application>().filesDir.freeSpace

    /**
     * Read on each call, never cached.
     */
    fun getAccountCount(): Int = multiAccountUseCase.getAccountCount()

    fun deleteAllChannelGroups() {
        (notificationChannelService as NotificationChannelServiceImpl).deleteAllChannelGroups()
    }

    fun isAuthorized(): Boolean = (authorizationService as AuthorizationServiceImpl).isAuthorized()

    /**
     * Reads straight from the pass-code SharedPreferences, returning defaultValue when the key is
     * absent.
     */
    fun getSharedPrefsBoolean(key: String, defaultValue: Boolean): Boolean =
        (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean(key, defaultValue)

    /**
     * A kcw_reload answer means the account lives on the KCW host: the next login goes there.
     */
    fun saveKcw() {
        (((saveKcwUseCase as SaveKcwUseCaseImpl).planRepository as PlanRepositoryImpl).planDataSource as PlanDataSourceImpl).preferences.edit().putBoolean("isKcw", true).apply()
    }

    /**
     * Setting the state before handleNavigationState makes the privacy and push checks return
     * false, so the flow resumes at the FTUX step.
     */
    fun completePushNotificationSuggest() {
        viewModelScope.launch {
            setLaunchNavigationState(LaunchNavigationState.PUSH_NOTIFICATION_COMPLETE)
            handleNavigationState()
        }
    }

    /**
     * With PRIVACY_POLICY_COMPLETE saved, the privacy step is skipped and the push notification
     * step decides next.
     */
    fun completeConfirmPrivacyPolicy() {
        viewModelScope.launch {
            setLaunchNavigationState(LaunchNavigationState.PRIVACY_POLICY_COMPLETE)
            handleNavigationState()
        }
    }

    /**
     * With FTUX_COMPLETE saved, every earlier step is skipped and only the top screen effect is
     * emitted.
     */
    fun completeFtux() {
        viewModelScope.launch {
            setLaunchNavigationState(LaunchNavigationState.FTUX_COMPLETE)
            handleNavigationState()
        }
    }

    /**
     * Each step runs only when the saved state is the one it expects. Skipping a step saves the
     * next state so the following step runs in the same pass. Emitting an effect returns true and
     * stops the pass until a complete method resumes it. For example, with the policy already
     * confirmed, no onboarding, TOP as the push result and no FTUX steps, one pass walks
     * APP_LAUNCH to FTUX_COMPLETE and emits Top.
     */
    private suspend fun handleNavigationState() {
        if (requestPrivacyPolicyOrSkip()) return
        if (requestPushNotificationOrSkip()) return
        if (requestFtuxOrSkip()) return
        requestTopOrSkip()
    }

    private suspend fun requestPrivacyPolicyOrSkip(): Boolean {
        if (getLaunchNavigationState() != LaunchNavigationState.APP_LAUNCH) return false

        // The onboarding flag is read before the policy status, but it is only used if that status
        // loads successfully.
        val shouldWildWestOnboarding = (((showOnboardingUseCase as GetShowOnboardingUseCaseImpl).wildWestRepository as WildWestRepositoryImpl).wildWestDataSource).shouldShowOnboarding()

        val currentPrivacyPolicyInfoResult = privacyPolicyStatusUseCase.execute()
        // If the policy status cannot be loaded, the policy screen and onboarding are skipped and
        // the flow moves on to the push step.
        if (currentPrivacyPolicyInfoResult.isFailure) {
            setLaunchNavigationState(LaunchNavigationState.PRIVACY_POLICY_COMPLETE)
            return false
        }

        val privacyPolicyInfo = currentPrivacyPolicyInfoResult.getOrThrow()
        // The policy screen is needed when the latest version differs from the confirmed one, for
        // example latest 3 and confirmed 2. Onboarding alone also emits PrivacyPolicy with the
        // latest version.
        val showPrivacyPolicy = privacyPolicyInfo.latestPrivacyPolicyVersion != privacyPolicyInfo.confirmedPrivacyPolicy

        if (showPrivacyPolicy || shouldWildWestOnboarding) {
            _navigationEffectFlow.emit(LaunchNavigationEffect.PrivacyPolicy(privacyPolicyInfo.latestPrivacyPolicyVersion))
            return true
        }
        setLaunchNavigationState(LaunchNavigationState.PRIVACY_POLICY_COMPLETE)
        return false
    }

    private suspend fun requestPushNotificationOrSkip(): Boolean {
        if (getLaunchNavigationState() != LaunchNavigationState.PRIVACY_POLICY_COMPLETE) return false

        // Missing flags default to false.
        val isAddAccount = savedStateHandle.get<Boolean>(KEY_IS_ADD_ACCOUNT) ?: false
        val isLoggedInLaunch = savedStateHandle.get<Boolean>(KEY_IS_LOGGED_IN_WHEN_LAUNCH) ?: false
        val nextScreen =
            pushNotificationNextScreenHandler.getPushNotificationNextScreen(isAddAccount, isLoggedInLaunch)
        // Any result other than TOP shows the suggestion screen. TOP means there is nothing to
        // show, and the flow continues.
        if (nextScreen != PushNotificationNextScreen.TOP) {
            _navigationEffectFlow.emit(LaunchNavigationEffect.PushNotification(nextScreen))
            return true
        }
        setLaunchNavigationState(LaunchNavigationState.PUSH_NOTIFICATION_COMPLETE)
        return false
    }

    private suspend fun requestFtuxOrSkip(): Boolean {
        if (getLaunchNavigationState() != LaunchNavigationState.PUSH_NOTIFICATION_COMPLETE) return false
        // ディープリンク遷移時はFTUXは開かない
        if (savedStateHandle.get<DeepLink>(KEY_DEEP_LINK) != null) {
            setLaunchNavigationState(LaunchNavigationState.FTUX_COMPLETE)
            return false
        }
        // Three outcomes follow. An empty successful list marks FTUX finished and skips it. A
        // non-empty list emits Ftux. A failed result gives null steps, so FTUX is skipped without
        // being marked finished.
        val ftuxStepsResult = (ftuxStepsUseCase as GetFtuxStepsUseCaseImpl)()
        // ステップ項目がない場合はFTUXは表示しない
        if (ftuxStepsResult.isSuccess && ftuxStepsResult.getOrNull()?.isEmpty() == true) {
            (finishFtuxUseCase as FinishFtuxUseCaseImpl)()
        }
        val ftuxSteps = ftuxStepsResult.getOrNull()
        if (!ftuxSteps.isNullOrEmpty()) {
            _navigationEffectFlow.emit(LaunchNavigationEffect.Ftux(ftuxSteps))
            return true
        }
        setLaunchNavigationState(LaunchNavigationState.FTUX_COMPLETE)
        return false
    }

    private suspend fun requestTopOrSkip(): Boolean {
        // This is the last step. It emits Top every time the state is FTUX_COMPLETE, so each call
        // of handleNavigationState in that state sends Top again.
        if (getLaunchNavigationState() != LaunchNavigationState.FTUX_COMPLETE) return false
        _navigationEffectFlow.emit(LaunchNavigationEffect.Top)
        return true
    }

    private suspend fun trackKcwDebug() {
        // The event is sent only when the plan's active flag and its type disagree. For example,
        // isKcw true on a plan that is not Plan.Kcw sends isKcw = true together with that plan's
        // name.
        val plan = currentPlanUseCase.getCurrentPlan()
        val isKcwPlanActive = plan.isKcw
        val isKcwPlan = plan is Plan.Kcw

        // プランの有効状態とプラン種別が一致しない場合のみ送信する
        if (isKcwPlanActive != isKcwPlan) {
            kcwDebugTracker.trackTargetLoginCompleted(
                isKcw = isKcwPlanActive,
                plan = plan.planName
            )
        }
    }

    /**
     * Keys into the SavedStateHandle, so the launch state, the initial flags and the deep link
     * survive process death and recreation.
     */
    companion object {
        const val KEY_LAUNCH_NAVIGATION_STATE = "KEY_LAUNCH_NAVIGATION_STATE"
        const val KEY_IS_ADD_ACCOUNT = "KEY_IS_ADD_ACCOUNT"
        const val KEY_IS_LOGGED_IN_WHEN_LAUNCH = "KEY_IS_LOGGED_IN_WHEN_LAUNCH"
        const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
    }
}
