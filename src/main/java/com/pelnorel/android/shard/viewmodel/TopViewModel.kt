/*
 * Backs the top screen by turning counts into bottom-navigation badge labels, migrating saved room
 * filter choices between order versions, loading sorted categories, handling privacy policy
 * status, switching accounts, registering for push notifications and running periodic updates.
 * Suspend fetchers switch to the injected dispatcher, while fire-and-forget writes launch in
 * viewModelScope and are not awaited by callers. Several dependencies are cast to their concrete
 * implementations to reach repositories, DAOs and preferences, so a different implementation would
 * fail with ClassCastException. updateJob links push registration to account switching:
 * changeAccount cancels the job that startPushNotificationRequest last stored.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.icu.text.Collator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.domain.ftux.ShowTopPageUseCaseImpl
import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCase
import com.pelnorel.android.domain.model.Category
import com.pelnorel.android.domain.model.Either
import com.pelnorel.android.domain.model.Left
import com.pelnorel.android.domain.model.Right
import com.pelnorel.android.domain.model.RoomFilterInfo
import com.pelnorel.android.domain.model.StartPushNotificationResult
import com.pelnorel.android.domain.privacypolicy.ConfirmPrivacyPolicyUseCaseImpl
import com.pelnorel.android.domain.privacypolicy.GetPrivacyPolicyStatusUseCaseImpl
import com.pelnorel.android.domain.repository.CategoryRepository
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.SaveShownReleaseNoteVersionUseCaseImpl
import com.pelnorel.android.domain.usecase.SyncPushNotificationSettingUseCaseImpl
import com.pelnorel.android.domain.usecase.UpdateRoomFilterUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.repository.datasource.category.CategoryRepositoryImpl
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.application.login.LoginService
import com.pelnorel.android.shard.application.login.LoginServiceImpl
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterServiceImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.error.StartPushNotificationException
import com.pelnorel.android.shard.network.AuthorizeLockException
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.category.CategorySorter
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl
import com.pelnorel.android.shard.usecase.CountUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import com.pelnorel.android.tracker.generated.HomeBadgeEnableTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopViewModel(
    val saveReleaseNoteVersionUseCase: SaveShownReleaseNoteVersionUseCaseImpl,
    private val syncPushNotificationSettingUseCase: SyncPushNotificationSettingUseCaseImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val pushNotificationRegisterService: PushNotificationRegisterServiceImpl,
    private val getPrivacyPolicyStatusUseCase: GetPrivacyPolicyStatusUseCaseImpl,
    private val confirmPrivacyPolicyUseCase: ConfirmPrivacyPolicyUseCaseImpl,
    internal val periodicalUpdater: PeriodicalUpdaterImpl,
    private val updateRequestEventReceiver: UpdateRequestEventReceiver,
    val multiAccountUseCase: MultiAccountUseCase,
    private val roomListUseCase: RoomListUseCaseImpl,
    private val categoryRepository: CategoryRepository,
    private val categorySorter: CategorySorter,
    private val updateRoomFilterUseCase: UpdateRoomFilterUseCaseImpl,
    private val countUseCase: CountUseCaseImpl,
    trackingService: TrackingService,
    private val logger: Logger,
    val prefs: SharedPreferences,
    val tracker: Tracker,
    val buildConfigProvider: BuildConfigProviderImpl,
    private val showTopPageUseCase: ShowTopPageUseCaseImpl,
    private val dispatcher: CoroutineDispatcher,
    private val localeProvider: LocaleProviderImpl,
    internal val isTargetInternalTestUseCase: IsTargetInternalTestUseCase,
    private val loginService: LoginService,
    private val context: Context,
) : ViewModel() {
    /**
     * trackingService is used only here, so it is not kept as a field.
     */
    val homeBadgeEnableTracker = HomeBadgeEnableTracker(trackingService)
    /**
     * Starts as true only when isTargetInternalTestUseCase reports the current user as a target;
     * nothing in this class changes it afterwards.
     */
    val bottomNavigationBadgeLiveData: MutableLiveData<Boolean> = MutableLiveData(isTargetInternalTestUseCase.isTarget)

    /**
     * Holds the most recent push registration coroutine; each token success overwrites it, and
     * changeAccount cancels it.
     */
    internal var updateJob: Job? = null
    /**
     * Set by startUpdater, which creates a new MainScope on each call and replaces the earlier
     * reference.
     */
    var updaterScope: CoroutineScope? = null
    var retryCount = 0
    var lastUpdateTime: Long = 0
    var pendingFilterKey: String = ""
    var isMigrationRunning = false

    // Rewrites filter settings saved under older order versions, then records the current version
    private suspend fun migrateRoomFilterOrder() {
        val sharedPrefs = prefs
        // -1 means the key was never written, which matches no branch below, so nothing is
        // rewritten, but the current version is still stored.
        val roomFilterVersion = sharedPrefs.getInt(KEY_ROOM_FILTER_ORDER_VERSION, -1)
        // Reads the mode synchronously on the calling coroutine's thread.
        val roomFilterMode = (roomListUseCase.roomRepository as RoomRepositoryImpl).getRoomListFilterInfo().mode

        // Version 0 maps modes 1→2, 2→1, 3→4, 4→9 and version 1 maps only 3→4 and 4→9; other modes
        // stay as they are. Example: version 0 with mode 3 saves index 4 with no category. Each
        // saveFilterSetting call launches its own coroutine, so those writes are not awaited
        // before the version is recorded.
        when (roomFilterVersion) {
            0 -> {
                when (roomFilterMode) {
                    1 -> saveFilterSetting(2, null)
                    2 -> saveFilterSetting(1, null)
                    3 -> saveFilterSetting(4, null)
                    4 -> saveFilterSetting(9, null)
                }
            }

            1 -> {
                when (roomFilterMode) {
                    3 -> saveFilterSetting(4, null)
                    4 -> saveFilterSetting(9, null)
                }
            }
        }

        // Any stored value other than 2 is overwritten, including -1 and any higher number, so the
        // migration runs at most once per stored version.
        if (roomFilterVersion != ROOM_FILTER_VERSION) {
            val editor = sharedPrefs.edit()
            editor.putInt(KEY_ROOM_FILTER_ORDER_VERSION, ROOM_FILTER_VERSION)
            // apply writes to disk asynchronously.
            editor.apply()
        }
    }

    /**
     * Each field is a display label, and an empty string means that tab shows no count.
     */
    data class BottomNavigationBadge(
        val rooms: String,
        val tasks: String,
        val contacts: String
    )

    /**
     * The three counts are destructured in the order countUseCase returns them. Example: (3, 0,
     * 12) gives rooms "3", tasks "" and contacts "12"; zero or negative counts become "".
     */
    suspend fun bottomNavigationBadge(isFilterTodo: Boolean): BottomNavigationBadge = withContext(dispatcher) {
        val (unreadRoomCount, taskCount, totalInboxCount) = countUseCase.execute(isFilterTodo)
        val roomsValue = if (unreadRoomCount > 0) unreadRoomCount.toString() else ""
        val tasksValue = if (taskCount > 0) taskCount.toString() else ""
        val contactsValue = if (totalInboxCount > 0) totalInboxCount.toString() else ""
        BottomNavigationBadge(
            rooms = roomsValue,
            tasks = tasksValue,
            contacts = contactsValue
        )
    }

    fun confirmPrivacyPolicy(latestVersion: String) {
        // The result of execute is discarded, and the write is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            confirmPrivacyPolicyUseCase.execute(latestVersion)
        }
    }

    /**
     * Uses the context passed in, not the constructor's. The result is true only when the first
     * entry of the asset folder update_notification/<languageCode> is named "whatsnew". A missing
     * or empty folder gives false.
     */
    fun hasUpdateNotification(context: Context): Boolean {
        val assets = context.assets
        val listFile = "update_notification/${localeProvider.languageCode}"
        val files = assets?.list(listFile) ?: emptyArray()

        if (files.isNotEmpty()) {
            return files[0] == "whatsnew"
        }

        return false
    }

    suspend fun fetchRoomListFilterInfo(): RoomFilterInfo = withContext(dispatcher) {
        // Runs on the dispatcher because the repository call itself does not switch threads.
        return@withContext (roomListUseCase.roomRepository as RoomRepositoryImpl).getRoomListFilterInfo()
    }

    suspend fun fetchCategoryFilter(): List<Category> = withContext(dispatcher) {
        // getSortedCategories reads and sorts on the caller's thread, so this wrapper moves that
        // work onto the dispatcher.
        return@withContext getSortedCategories()
    }

    fun getSortedCategories(): List<Category> {
        val categories = (categoryRepository as CategoryRepositoryImpl).dataSource.getAll().map { entity ->
            Category().also { category ->
                category.id = entity.id
                category.name = entity.name
                // Null room ids are dropped, and the list is copied into a mutable list.
                category.items = entity.roomIds.filterNotNull().toMutableList()
            }
        }

        // The locale comes from categorySorter's provider, not from this class's localeProvider.
        val collator = Collator.getInstance(categorySorter.localeProvider.locale)
        collator.setReorderCodes(103)

        // Names are compared with the collator, and equal names fall back to ascending id.
        // Example: two categories both named "Team" sort with id 5 before id 9.
        return categories.sortedWith(
            compareBy<Category, String>(collator) { it.name }.thenBy { it.id }
        )
    }

    /**
     * Unlike getUnconfirmedPrivacyPolicyRevision, a failed request is rethrown to the caller.
     */
    suspend fun getPrivacyPolicyStatus() =
        getPrivacyPolicyStatusUseCase.execute().getOrThrow()

    /**
     * The latest privacy policy version when it differs from the confirmed one, else null. A failed
     * status request also gives null, so the top screen goes on without the notice.
     */
    suspend fun getUnconfirmedPrivacyPolicyRevision(): String? {
        val status = getPrivacyPolicyStatusUseCase.execute().getOrNull() ?: return null
        // Example: latest "3" and confirmed "2" gives "3", while latest "3" and confirmed "3"
        // gives null.
        return status.latestPrivacyPolicyVersion.takeIf { it != status.confirmedPrivacyPolicy }
    }

    /**
     * Signs in to accountId with its stored login data, then opens a new top screen for it (which
     * clears the current one), carrying samlRedirectUrl when given. A failed switch also opens a
     * new top screen, on whichever account is current. While the account is being re-authorized
     * elsewhere nothing happens.
     */
    suspend fun changeAccount(accountId: Long, samlRedirectUrl: String?) {
        // Stops a push registration still running for the previous account before the switch
        // starts.
        updateJob?.cancel()
        try {
            (loginService as LoginServiceImpl).changeAccount(accountId)
        } catch (e: CancellationException) {
            // Cancellation must pass through, because the Throwable branch below would otherwise
            // catch it and start an activity.
            throw e
        } catch (e: AuthorizeLockException) {
            logger.logWithError("TopViewModel", e, false)
            return
        } catch (e: Throwable) {
            logger.logWithError("TopViewModel", e, false)
            // Startup uses the constructor's context, not an activity passed by the caller.
            context.startActivity(TopActivity.createIntent(context, ActivityTransitionAnimation.Disable))
            return
        }
        val intent = TopActivity.createIntent(context, ActivityTransitionAnimation.Disable)
        if (samlRedirectUrl != null) {
            // The URL travels to the new screen as an intent extra under this key.
            intent.putExtra("SAML_REDIRECT_URL", samlRedirectUrl)
        }
        context.startActivity(intent)
    }

    fun onCreate() {
        viewModelScope.launch {
            // Two casts are needed to reach the preferences behind the top-page use case.
            val ftuxSettingDataSource =
                (showTopPageUseCase.ftuxSettingRepository as FtuxSettingRepositoryImpl).ftuxSettingDataSource as FtuxSettingDataSourceImpl
            // The flag is written as true on every onCreate, before the migration runs in the same
            // coroutine.
            ftuxSettingDataSource.preferences.edit().putBoolean("first_launch", true).apply()

            // Runs after the flag write because both steps share this one sequential coroutine.
            migrateRoomFilterOrder()
        }
    }

    fun saveFilterSetting(
        itemIndex: Int,
        categoryId: Long?
    ) {
        // The item index and the category id are written by two separate DAO calls in this order,
        // in a coroutine the caller does not wait for.
        viewModelScope.launch {
            val accountRepository = updateRoomFilterUseCase.accountRepository as AccountRepositoryImpl
            val accountDao = accountRepository.accountDao as AccountDaoImpl
            accountDao.setRoomFilterItemIndex(itemIndex)
            accountDao.setRoomFilterCategoryId(categoryId)
        }
    }

    /**
     * The callback gets Right with the registration result, or Left whose first code shows the
     * path taken: 1 when offline or for network code 0, 6 for network code 1, 2 for other
     * registration or sync failures, 3 when the token cannot be fetched, 0 with the Play services
     * result for a user-resolvable error, and 4 otherwise.
     */
    fun startPushNotificationRequest(context: Context, ignoreRegistrationState: Boolean, function: (Either<StartPushNotificationException, StartPushNotificationResult>) -> Unit) {
        // This check runs before Play services or Firebase are touched, so the offline case
        // answers at once.
        if (!networkAvailabilityChecker.isAvailable) {
            function(Left(StartPushNotificationException(1, -1)))
            return
        }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Checks against the minimum Play services version the client library requires.
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (resultCode == ConnectionResult.SUCCESS) {
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                val tokenTask = firebaseMessaging.token

                tokenTask.addOnSuccessListener { token ->
                    val pushToken = if (token.isNotBlank()) token else null
                    pushToken?.let {
                        updateJob = viewModelScope.launch {
                            try {
                                // The second argument is the negation of ignoreRegistrationState.
                                val registerResponse = pushNotificationRegisterService.register(pushToken, !ignoreRegistrationState)
                                if (registerResponse.isFailure) {
                                    // A NetworkException with a code other than 0 or 1 matches no
                                    // inner branch, so this path returns without invoking the
                                    // callback.
                                    when (val e = registerResponse.exceptionOrNull()!!) {
                                        is NetworkException -> when (e.code) {
                                            0 -> function(Left(StartPushNotificationException(1, -1)))
                                            1 -> function(Left(StartPushNotificationException(6, -1)))
                                        }
                                        is CancellationException -> throw e
                                        else -> function(Left(StartPushNotificationException(2, -1)))
                                    }
                                    return@launch
                                }

                                val pushNotificationResult = registerResponse.requireSuccessValue()

                                // Connectivity is checked again after registration; the thrown
                                // exception reaches the catch below and is reported as code 2.
                                if (networkAvailabilityChecker.isAvailable.not()) {
                                    throw NetworkException.create()
                                }
                                val deviceId = pushNotificationResult.deviceId
                                // A sync failure is rethrown by getOrThrow and is likewise
                                // reported as code 2.
                                syncPushNotificationSettingUseCase.execute(deviceId).getOrThrow()
                                function(Right(pushNotificationResult))
                            } catch (e: Throwable) {
                                // Cancellation, including the one rethrown above or caused by
                                // changeAccount, is swallowed with no callback and no log.
                                if (e !is CancellationException) {
                                    logger.logWithError("TopViewModel", e, true)
                                    function(Left(StartPushNotificationException(2, -1)))
                                }
                            }
                        }
                    }
                }
                // Asynchronous token failures are reported as code 3.
                tokenTask.addOnFailureListener {
                    logger.logWithError("TopViewModel", it, true)
                    function(Left(StartPushNotificationException(3, -1)))
                }
            } catch (e: Throwable) {
                logger.logWithError("TopViewModel", e, true)
                function(Left(StartPushNotificationException(3, -1)))
            }
        } else if (googleApiAvailability.isUserResolvableError(resultCode)) {
            // Only this path passes the Play services result code; every other Left uses -1.
            function(Left(StartPushNotificationException(0, resultCode)))
        } else {
            function(Left(StartPushNotificationException(4, -1)))
        }
    }

    fun startUpdater() {
        periodicalUpdater.schedule(true, false)
        // Each event from the push notification service restarts the updater; cancelling
        // updaterScope stops this collection.
        val scope = MainScope().also { updaterScope = it }
        (updateRequestEventReceiver as PushNotificationEventService).eventFlow
            .onEach { periodicalUpdater.restart(false) }
            .launchIn(scope)
    }

    suspend fun unsubscribePushNotification() {
        // When offline, this throws before any unregister attempt, so the caller must handle
        // NetworkException.
        if (networkAvailabilityChecker.isAvailable.not()) {
            throw NetworkException.create()
        }
        pushNotificationRegisterService.unregister()
    }

    companion object {
        /**
         * Preferences key holding the filter order version that was last migrated.
         */
        private const val KEY_ROOM_FILTER_ORDER_VERSION = "ROOM_FILTER_ORDER_VERSION"
        /**
         * The current order version; migrateRoomFilterOrder rewrites filters saved under older
         * versions and then stores this value.
         */
        private const val ROOM_FILTER_VERSION = 2
    }
}
