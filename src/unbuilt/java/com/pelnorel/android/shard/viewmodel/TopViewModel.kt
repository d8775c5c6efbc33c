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
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterServiceImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.error.StartPushNotificationException
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.category.CategorySorter
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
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
    private val periodicalUpdater: PeriodicalUpdaterImpl,
    private val updateRequestEventReceiver: UpdateRequestEventReceiver,
    val multiAccountUseCase: MultiAccountUseCase,
    private val roomListUseCase: RoomListUseCaseImpl,
    private val categoryRepository: CategoryRepository,
    private val categorySorter: CategorySorter,
    private val updateRoomFilterUseCase: UpdateRoomFilterUseCaseImpl,
    private val countUseCase: CountUseCaseImpl,
    trackingService: TrackingService,
    private val logger: Logger,
    private val sharedPreferences: SharedPreferences,
    val tracker: Tracker,
    val buildConfigProvider: BuildConfigProviderImpl,
    private val showTopPageUseCase: ShowTopPageUseCaseImpl,
    private val dispatcher: CoroutineDispatcher,
    private val localeProvider: LocaleProviderImpl,
    private val isTargetInternalTestUseCase: IsTargetInternalTestUseCase
) : ViewModel() {
    val homeBadgeEnableTracker = HomeBadgeEnableTracker(trackingService)
    /**
     * The initial value comes from isTarget() when the ViewModel is built.
     */
    val bottomNavigationBadgeLiveData: MutableLiveData<Boolean> = MutableLiveData(isTargetInternalTestUseCase.isTarget())

    private var updateJob: Job? = null
    private lateinit var scope: CoroutineScope
    var retryCount = 0
    var lastUpdateTime: Long = 0
    var pendingFilterKey: String = ""
    var isMigrationRunning = false

    // Rewrites filter settings saved under older order versions, then records the current version
    private suspend fun migrateRoomFilterOrder() {
        val sharedPrefs = sharedPreferences
        // Returns -1 when no version was ever saved; that case matches neither branch below, so
        // nothing is remapped.
        val roomFilterVersion = sharedPrefs.getInt(KEY_ROOM_FILTER_ORDER_VERSION, -1)
        val roomFilterMode = (roomListUseCase.roomRepository as RoomRepositoryImpl).getRoomFilterInfo().mode

        when (roomFilterVersion) {
            // Settings saved under version 0 are remapped as 1→2, 2→1, 3→4 and 4→9. Other modes
            // are left unchanged. Each remap also clears the category id.
            0 -> {
                when (roomFilterMode) {
                    1 -> saveFilterSetting(2, null)
                    2 -> saveFilterSetting(1, null)
                    3 -> saveFilterSetting(4, null)
                    4 -> saveFilterSetting(9, null)
                }
            }

            // Version 1 shares the later part of the version 0 mapping (3→4, 4→9); modes 1 and 2
            // are already correct here.
            1 -> {
                when (roomFilterMode) {
                    3 -> saveFilterSetting(4, null)
                    4 -> saveFilterSetting(9, null)
                }
            }
        }

        // Any stored version other than the current one, including the -1 default for a version
        // never saved, is overwritten, so each remap above runs at most once.
        if (roomFilterVersion != ROOM_FILTER_VERSION) {
            val editor = sharedPrefs.edit()
            editor.putInt(KEY_ROOM_FILTER_ORDER_VERSION, ROOM_FILTER_VERSION)
            editor.apply()
        }
    }

    data class BottomNavigationBadge(
        val rooms: String,
        val tasks: String,
        val contacts: String
    )

    /**
     * A count of zero or less becomes an empty string, so no badge shows. For example, 3 unread
     * rooms give "3" and 0 gives "".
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
        // The call is not awaited; confirmation runs after this returns.
        viewModelScope.launch {
            confirmPrivacyPolicyUseCase.execute(latestVersion)
        }
    }

    /**
     * Lists the asset folder for the current language code. This is true only when its first entry
     * is "whatsnew"; a missing or empty folder gives false.
     */
    fun hasUpdateNotification(context: Context): Boolean {
        val assets = context.assets
        val listFile = "update_notification/${localeProvider.getLanguageCode()}"
        val files = assets?.list(listFile) ?: emptyArray()

        if (files.isNotEmpty()) {
            return files[0] == "whatsnew"
        }

        return false
    }

    suspend fun fetchRoomListFilterInfo(): RoomFilterInfo = withContext(dispatcher) {
        return@withContext (roomListUseCase.roomRepository as RoomRepositoryImpl).getRoomFilterInfo()
    }

    suspend fun fetchCategoryFilter(): List<Category> = withContext(dispatcher) {
        return@withContext getSortedCategories()
    }

    fun getSortedCategories(): List<Category> {
        val categories = (categoryRepository as CategoryRepositoryImpl).categoryDao.getAll().map { entity ->
            Category().also { category ->
                category.id = entity.id
                category.name = entity.name
                category.items = entity.roomIds
            }
        }

        val collator = Collator.getInstance(categorySorter.localeProvider.getLocale())
        collator.setReorderCodes(103)

        return categories.sortedWith(
            compareBy<Category, String>(collator) { it.name }.thenBy { it.id }
        )
    }

    suspend fun getPrivacyPolicyStatus() =
        getPrivacyPolicyStatusUseCase.execute().getOrThrow()

    fun onCreate() {
        viewModelScope.launch {
            val ftuxSettingDataSource =
                (showTopPageUseCase.ftuxSettingRepository as FtuxSettingRepositoryImpl).ftuxSettingDataSource as FtuxSettingDataSourceImpl
            ftuxSettingDataSource.preferences.edit().putBoolean("first_launch", true).apply()

            // Runs after first_launch is written, inside the same coroutine.
            migrateRoomFilterOrder()
        }
    }

    fun saveFilterSetting(
        itemIndex: Int,
        categoryId: Long?
    ) {
        // Both values are written inside a launched coroutine, so they may not be saved yet when
        // this returns.
        viewModelScope.launch {
            val accountRepository = updateRoomFilterUseCase.accountRepository as AccountRepositoryImpl
            val accountDao = accountRepository.accountDao as AccountDaoImpl
            accountDao.saveRoomFilterType(itemIndex)
            accountDao.saveRoomFilterCategoryId(categoryId)
        }
    }

    fun startPushNotificationRequest(context: Context, ignoreRegistrationState: Boolean, function: (Either<StartPushNotificationException, StartPushNotificationResult>) -> Unit) {
        if (!networkAvailabilityChecker.isAvailable) {
            function(Left(StartPushNotificationException(1, -1)))
            return
        }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (resultCode == ConnectionResult.SUCCESS) {
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                val tokenTask = firebaseMessaging.token

                // A blank token launches nothing, so function is never called on that path.
                tokenTask.addOnSuccessListener { token ->
                    val pushToken = if (token.isNotBlank()) token else null
                    pushToken?.let {
                        updateJob = viewModelScope.launch {
                            try {
                                val registerResponse = pushNotificationRegisterService.register(pushToken, !ignoreRegistrationState)
                                if (registerResponse.isFailure) {
                                    when (val e = registerResponse.exceptionOrNull()!!) {
                                        is NetworkException -> when (e.code) {
                                            // Code 0 maps to the same result as the offline check
                                            // at the top of this method.
                                            0 -> function(Left(StartPushNotificationException(1, -1)))
                                            1 -> function(Left(StartPushNotificationException(6, -1)))
                                        }
                                        is CancellationException -> throw e
                                        else -> function(Left(StartPushNotificationException(2, -1)))
                                    }
                                    return@launch
                                }

                                val pushNotificationResult = registerResponse.requireSuccessValue()

                                // Connectivity is checked again after register and before the
                                // setting sync. Going offline here throws into the catch below and
                                // is reported as code 2.
                                if (networkAvailabilityChecker.isAvailable.not()) {
                                    throw NetworkException.create()
                                }
                                val deviceId = pushNotificationResult.deviceId
                                syncPushNotificationSettingUseCase.execute(deviceId).getOrThrow()
                                function(Right(pushNotificationResult))
                            } catch (e: Throwable) {
                                // Cancellation is swallowed silently. Every other failure,
                                // including one from getOrThrow on the sync, is logged and
                                // reported as code 2.
                                if (e !is CancellationException) {
                                    logger.logWithError("TopViewModel", e, true)
                                    function(Left(StartPushNotificationException(2, -1)))
                                }
                            }
                        }
                    }
                }
                tokenTask.addOnFailureListener {
                    logger.logWithError("TopViewModel", it, true)
                    function(Left(StartPushNotificationException(3, -1)))
                }
            } catch (e: Throwable) {
                logger.logWithError("TopViewModel", e, true)
                function(Left(StartPushNotificationException(3, -1)))
            }
        } else if (googleApiAvailability.isUserResolvableError(resultCode)) {
            // Only this branch passes the real resultCode to the caller; every other result
            // carries -1.
            function(Left(StartPushNotificationException(0, resultCode)))
        } else {
            function(Left(StartPushNotificationException(4, -1)))
        }
    }

    fun startUpdater() {
        // Each event from the push event flow restarts the periodical updater, and scope ties that
        // collection to the main thread.
        periodicalUpdater.schedule(true, false)
        scope = MainScope()
        (updateRequestEventReceiver as PushNotificationEventService).eventFlow
            .onEach { periodicalUpdater.restart(false) }
            .launchIn(scope)
    }

    suspend fun unsubscribePushNotification() {
        // Fails before unregister when offline, so no unregister call is made without a network.
        if (networkAvailabilityChecker.isAvailable.not()) {
            throw NetworkException.create()
        }
        pushNotificationRegisterService.unregister()
    }

    companion object {
        private const val KEY_ROOM_FILTER_ORDER_VERSION = "ROOM_FILTER_ORDER_VERSION"
        private const val ROOM_FILTER_VERSION = 2
    }
}
