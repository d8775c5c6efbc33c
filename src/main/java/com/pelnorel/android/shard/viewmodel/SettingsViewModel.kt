/*
 * Backs a settings screen by loading push-notification, mail, badge, passcode, theme and
 * media-quality settings from a use case, its repositories and SharedPreferences into LiveData
 * fields that the UI observes. It also writes changes back when the user toggles or picks an
 * option. initializePreference fills every field once. Most push mutators read the current stored
 * setting, send the updated copy through the use case, and on success re-run
 * initializePushNotification so the fields reflect the stored result. loading, pushEnabled and
 * mailNotificationBusy bracket requests, and startNetworkMonitoring keeps the latter two in step
 * with connectivity. Code paths that assign LiveData.value directly must run on the main thread,
 * while postValue paths may run anywhere.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.biometric.BiometricManager
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.ImageQuality
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.Theme
import com.pelnorel.android.domain.usecase.GetThemeUseCase
import com.pelnorel.android.domain.usecase.SaveThemeUseCase
import com.pelnorel.android.domain.videoquality.GetVideoQualitySettingUseCaseImpl
import com.pelnorel.android.domain.videoquality.SaveVideoQualitySettingUseCaseImpl
import com.pelnorel.android.domain.videoquality.VideoQuality
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.helper.HomeBadgeHelper
import com.pelnorel.android.shard.receiver.NetworkMonitoring
import com.pelnorel.android.shard.usecase.SettingUseCaseImpl
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.tracker.generated.SettingsTracker

import java.text.DateFormatSymbols

import jp.ecstudio.chatworkandroid.R

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.leolin.shortcutbadger.ShortcutBadger

class SettingsViewModel(
    application: Application,
    internal val settingUseCase: SettingUseCaseImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    internal val securePrefs: SharedPreferences,
    internal val sharedPrefs: SharedPreferences,
    private val passCodeUtils: PassCodeUtils,
    internal val getThemeUseCase: GetThemeUseCase,
    internal val saveThemeUseCase: SaveThemeUseCase,
    internal val getVideoQualitySettingUseCase: GetVideoQualitySettingUseCaseImpl,
    internal val saveVideoQualitySettingUseCase: SaveVideoQualitySettingUseCaseImpl,
    private val trackingService: TrackingService,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {
    /**
     * Application context is resolved on first use, so it does not hold any activity and stays
     * valid for getString, biometric and badge calls.
     */
    internal val context: Context by lazy { getApplication<Application>().applicationContext }
    /**
     * Created eagerly with the view model, but its isConnected flow is only collected once
     * startNetworkMonitoring is called.
     */
    internal val networkMonitoring: NetworkMonitoring = NetworkMonitoring(application, logger)
    /**
     * Built lazily, and the events below are sent straight through its trackingService, each with
     * value 0 and an empty property map.
     */
    internal val settingsTracker: SettingsTracker by lazy { SettingsTracker(trackingService) }

    /**
     * Raised when a request starts and lowered after it completes, on both success and failure.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Doubles as the enabled flag for push controls: it is false while a push request or
     * device-setting fetch runs, and whenever the network is reported down.
     */
    val pushEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val pushTriggerEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val pushTriggerLabel: MutableLiveData<String> = MutableLiveData("")
    val holidayWeekdays: MutableLiveData<String> = MutableLiveData("")
    val offTimeFrom: MutableLiveData<String> = MutableLiveData("")
    val offTimeTo: MutableLiveData<String> = MutableLiveData("")
    val holidayEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val offTimeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val pushTimeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val mailNotificationEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Despite the name, true means the mail controls are usable: it is false while fetch()
     * refreshes the mail setting and whenever the network is reported down.
     */
    val mailNotificationBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    val cwLiveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val shortcutBadgeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val homeBadgeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val pushTextEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val themeLabel: MutableLiveData<String> = MutableLiveData("")
    val linkPreviewEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val passcodeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val fingerprintEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val passcodeLockEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val openWebInternalBrowser: MutableLiveData<Boolean> = MutableLiveData(true)
    val photoQualityLabel: MutableLiveData<String> = MutableLiveData("")
    val videoQualityLabel: MutableLiveData<String> = MutableLiveData("")

    /**
     * For each connectivity emission, the callback fires only on a disconnect, and both flags
     * mirror the connected state. An upstream error is logged and ends the collection, which is
     * otherwise cancelled with viewModelScope.
     */
    fun startNetworkMonitoring(onDisconnected: () -> Unit) {
        networkMonitoring.isConnected
            .onEach { isConnected ->
                if (!isConnected) onDisconnected()

                pushEnabled.postValue(isConnected)
                mailNotificationBusy.postValue(isConnected)
            }
            .catch { logger.logWithError(TAG, it) }
            .launchIn(viewModelScope)
    }

    suspend fun initializePreference() {
        // The values are set on the main thread, as LiveData.setValue requires (the repository reads switch to their own dispatcher).
        withContext(Dispatchers.Main.immediate) {
            // Any failure stops the remaining initialization steps.
            runCatching {
                initializePushNotification()
                // Mirrors the stored passcode choice directly, whereas updatePasscodeState may
                // still force the lock flag off when biometrics are unavailable.
                passcodeEnabled.value = sharedPrefs.getBoolean("prefs_security_passcode", false)
                updatePasscodeState()
                initializeGeneral()
            }
                .onFailure { logger.logWithError(TAG, it) }
        }
    }

    /**
     * Rebuilds every push-related field from the stored setting. When no setting is stored it
     * returns early and the fields keep their previous values. It assigns .value, so callers must
     * be on the main thread.
     */
    private suspend fun initializePushNotification() {
        val setting = settingUseCase.getPushNotificationSetting() ?: return

        pushTriggerLabel.value = pushTriggerLabel(setting.notificationTrigger, context)
        pushTriggerEnabled.value = setting.notificationTrigger != PushNotificationTrigger.NEVER
        holidayEnabled.value = setting.holidaySetting?.enabled ?: false
        holidayWeekdays.value = (setting.holidaySetting?.setting ?: listOf())
            .run {
                // shortWeekdays has an empty entry at index 0 followed by seven names starting
                // with Sunday, so dropping blanks leaves seven names and index 0 of the holiday
                // list means Sunday.
                val shortWeekdays = DateFormatSymbols.getInstance(settingUseCase.localeProvider.locale).shortWeekdays
                    .filter(String::isNotBlank).toTypedArray()

                // Null or false entries become empty strings and are dropped by the filter below.
                // For example, [false, true, false, false, false, false, true] in an English
                // locale yields "Mon, Sat".
                mapIndexed { index, isEnabled -> if (isEnabled == true) shortWeekdays[index] else "" }
            }
            .filter(String::isNotBlank)
            .joinToString(", ")
        // The push-time row is active only when holidays are on, at least one weekday is named,
        // and the trigger is not NEVER. Holidays enabled with an empty weekday string therefore
        // gives false.
        pushTimeEnabled.value = holidayEnabled.value == true &&
            !holidayWeekdays.value.isNullOrBlank() && pushTriggerEnabled.value == true
        // A missing off-time setting falls back to the default for the enabled flag and for both
        // formatted bounds.
        offTimeEnabled.value = (setting.offTimeSetting ?: OffTimeSetting.defaultOffTime).enabled
        offTimeFrom.value = (setting.offTimeSetting ?: OffTimeSetting.defaultOffTime).from.format(OffTimeSetting.offTimeFormat)
        offTimeTo.value = (setting.offTimeSetting ?: OffTimeSetting.defaultOffTime).to.format(OffTimeSetting.offTimeFormat)
        pushTextEnabled.value = setting.messageDisplaySetting ?: false
    }

    private suspend fun initializeGeneral() {
        mailNotificationEnabled.value = settingUseCase.settingRepository.getMailNotificationInfo()?.enabled ?: false
        cwLiveEnabled.value = settingUseCase.settingRepository.getEnableReceiveCwLive()
        homeBadgeEnabled.value = sharedPrefs.getBoolean("prefs_home_badge_enabled", true)
        openWebInternalBrowser.value = sharedPrefs.getBoolean("prefs_open_web_internal_browser", true)
        // Reflects whether the launcher supports badge counts, not a stored user choice.
        shortcutBadgeEnabled.value = ShortcutBadger.isBadgeCounterSupported(context)

        // When the photo-quality preference is absent, the code "1" is passed to
        // ImageQuality.fromCode.
        photoQualityLabel.value = imageQualityLabel(ImageQuality.fromCode(sharedPrefs.getString("prefs_send_photo_quality", null) ?: "1"), context)
        videoQualityLabel.value = videoQualityLabel(getVideoQualitySettingUseCase.getQualitySetting(), context)
        themeLabel.value = themeLabel(getThemeUseCase.execute(), context)
        linkPreviewEnabled.value = sharedPrefs.getBoolean("prefs_link_preview", true)
    }

    /**
     * Throws before loading is raised if no push setting is stored. isFromTime selects which
     * off-time bound is updated and which event is tracked. A successful update refreshes the push
     * fields, and a failure is only logged.
     */
    suspend fun onSelectLimitTime(time: String, isFromTime: Boolean) {
        val originalSetting = settingUseCase.getPushNotificationSetting()
            ?: throw IllegalStateException("Push notification is null")
        loading.postValue(true)

        if (isFromTime) {
            settingsTracker.trackingService.trackEventWithValue("settings_push_notification_from_time", 0L, LinkedHashMap())
            settingUseCase.updateNotificationOffTimeFromSetting(originalSetting, time)
        } else {
            settingsTracker.trackingService.trackEventWithValue("settings_push_notification_to_time", 0L, LinkedHashMap())
            settingUseCase.updateNotificationOffTimeToSetting(originalSetting, time)
        }
            .onSuccess {
                initializePushNotification()
            }
            .onFailure { logger.logWithError(TAG, it) }

        loading.value = false
    }

    suspend fun toggleDisplayMessage() {
        val originalSetting = settingUseCase.getPushNotificationSetting() ?: return

        loading.postValue(true)

        // The target is the inverse of the displayed value, with null treated as false, rather
        // than a value re-read from the stored setting.
        val targetValue = !(pushTextEnabled.value ?: false)

        settingUseCase.setNotificationDisplaySetting(targetValue, originalSetting)
            .onSuccess {
                initializePushNotification()

                if (targetValue) settingsTracker.trackingService.trackEventWithValue("settings_push_notification_text_on", 0L, LinkedHashMap())
                else settingsTracker.trackingService.trackEventWithValue("settings_push_notification_text_off", 0L, LinkedHashMap())
            }
            .onFailure {
                logger.logWithError(TAG, it)
            }

        loading.postValue(false)
    }

    suspend fun onSelectPushType(type: Int) {
        val original = settingUseCase.getPushNotificationSetting() ?: return
        loading.postValue(true)

        // The label is posted as soon as the choice is made, before the request completes. On
        // success it is refreshed again from the stored setting.
        val trigger = PushNotificationTrigger.fromValue(type.toString(), true)
        pushTriggerLabel.postValue(pushTriggerLabel(trigger, context))
        // pushEnabled becomes true again once the request completes.
        pushEnabled.postValue(false)

        settingUseCase.fetchNotificationTriggerSetting(trigger, original)
            .onSuccess {
                pushEnabled.postValue(true)
                loading.postValue(false)
                initializePushNotification()
            }
            .onFailure {
                logger.logWithError(TAG, it)
                pushEnabled.postValue(true)
                loading.postValue(false)
            }

        // Ordinals 0, 1 and 2 map to always, to-me and never events, and any higher ordinal maps
        // to inherit. The event is tracked whether or not the request succeeded.
        when (trigger.ordinal) {
            0 -> settingsTracker.trackingService.trackEventWithValue("settings_push_notification_always", 0L, LinkedHashMap())
            1 -> settingsTracker.trackingService.trackEventWithValue("settings_push_notification_something_to_me", 0L, LinkedHashMap())
            2 -> settingsTracker.trackingService.trackEventWithValue("settings_push_notification_never", 0L, LinkedHashMap())
            else -> settingsTracker.trackingService.trackEventWithValue("settings_push_notification_inherit", 0L, LinkedHashMap())
        }
    }

    /**
     * Throws if no push setting is stored. With isNoHoliday the day list is kept but enabled is
     * forced false. Otherwise enabled is true only if at least one day is selected, so an
     * all-false list disables holidays.
     */
    suspend fun onSelectPushHoliday(holiday: List<Boolean>, isNoHoliday: Boolean) {
        val original = settingUseCase.getPushNotificationSetting() ?: throw IllegalStateException("Push notification is null")
        loading.postValue(true)
        val selectedAny = holiday.any { it }
        val selectedHoliday = if (isNoHoliday) {
            HolidaySetting(enabled = false, setting = holiday)
        } else {
            HolidaySetting(setting = holiday, enabled = selectedAny)
        }

        // On failure loading is lowered and the error is rethrown, so the refresh and tracking
        // below run only after a successful update.
        settingUseCase.fetchNotificationHolidaySetting(selectedHoliday, original)
            .onFailure {
                loading.value = false
                throw it
            }

        initializePushNotification()
        settingsTracker.trackingService.trackEventWithValue("settings_push_notification_holiday_is_enable", 0L, LinkedHashMap())
        loading.value = false
    }

    suspend fun disableHolidayRequest() {
        val original = settingUseCase.getPushNotificationSetting() ?: return
        // Keeps the user's stored weekday choices when holidays are switched off, falling back to
        // the default holiday list when none are stored.
        val selectedHoliday = original.holidaySetting?.setting ?: HolidaySetting.defaultHolidays.value

        runCatching {
            // The it == true mapping turns null entries into false. If onSelectPushHoliday throws,
            // the two steps after it are skipped and the error is logged below.
            onSelectPushHoliday(selectedHoliday.map { it == true }, true)
            pushTimeEnabled.postValue(false)
            settingsTracker.trackingService.trackEventWithValue("settings_push_notification_holiday_is_disable", 0L, LinkedHashMap())
        }
            .onFailure { logger.logWithError(TAG, it) }
    }

    /**
     * The new value is persisted through the repository before it is posted. A thrown error
     * propagates to the caller, leaving the field and tracking untouched.
     */
    suspend fun toggleReceiveCwLive() {
        val targetValue = !(cwLiveEnabled.value ?: false)
        settingUseCase.settingRepository.updateEnableReceiveCwLive(targetValue)
        cwLiveEnabled.postValue(targetValue)

        if (targetValue) settingsTracker.trackingService.trackEventWithValue("settings_live_incoming_call_is_enable", 0L, LinkedHashMap())
        else settingsTracker.trackingService.trackEventWithValue("settings_live_incoming_call_is_disable", 0L, LinkedHashMap())
    }

    suspend fun toggleHomeBadge() {
        val targetValue = !(homeBadgeEnabled.value ?: false)
        // The preference is written first so that the badge helper below reads the new value.
        sharedPrefs.edit { putBoolean("prefs_home_badge_enabled", targetValue) }
        homeBadgeEnabled.postValue(targetValue)

        if (!targetValue) {
            // Disabling clears any launcher badge by setting its count to 0.
            ShortcutBadger.applyCount(context, 0)
            settingsTracker.trackingService.trackEventWithValue("settings_badge_show_is_disable", 0L, LinkedHashMap())
            return
        }

        // Enabling redraws the badge from the current unread room count, with the freshly written
        // preference passed to the helper as its enabled flag.
        val badgeCount = settingUseCase.roomRepository.getUnreadRoomCount()
        val homeBadgeEnabled = sharedPrefs.getBoolean("prefs_home_badge_enabled", true)

        HomeBadgeHelper.updateBadgeCount(context, badgeCount.toString(), homeBadgeEnabled)
        settingsTracker.trackingService.trackEventWithValue("settings_badge_show_is_enable", 0L, LinkedHashMap())
    }

    suspend fun toggleMailNotificationRequest() {
        // The stored mail info is only a guard: without it the method returns before loading is
        // raised.
        val original = settingUseCase.settingRepository.getMailNotificationInfo() ?: return
        loading.postValue(true)

        val targetValue = !(mailNotificationEnabled.value ?: false)
        settingUseCase.updateMailNotificationSetting(targetValue)
            .onSuccess { setting ->
                if (setting.enabled) settingsTracker.trackingService.trackEventWithValue("settings_mail_notification_is_enable", 0L, LinkedHashMap())
                else settingsTracker.trackingService.trackEventWithValue("settings_mail_notification_is_disable", 0L, LinkedHashMap())

                // The field takes the enabled value returned by the server response, not
                // targetValue, so a failed request leaves it unchanged.
                mailNotificationEnabled.postValue(setting.enabled)
            }
            .onFailure { logger.logWithError(TAG, it) }

        // The mail controls are re-enabled after the request, whatever its outcome.
        mailNotificationBusy.postValue(true)
        loading.postValue(false)
    }

    suspend fun togglePushTimeRequest() {
        val original = settingUseCase.getPushNotificationSetting() ?: return
        loading.postValue(true)

        // Toggles whether the off-time window applies, using the inverse of the displayed flag
        // with null treated as false.
        val targetValue = !(offTimeEnabled.value ?: false)
        settingUseCase.fetchNotificationOffTimeSetting(targetValue, original)
            .onSuccess {
                initializePushNotification()
                settingsTracker.trackingService.trackEventWithValue("settings_push_notification_limit_time", 0L, LinkedHashMap())
            }
            .onFailure { logger.logWithError(TAG, it) }

        loading.postValue(false)
    }

    /**
     * Refreshes the push setting, then the mail setting, from the server. It reports success
     * without doing anything when the network is unavailable. It assigns .value directly, so it
     * must run on the main thread.
     */
    suspend fun fetch(): Result<Unit> {
        if (!networkAvailabilityChecker.isAvailable) return Result.success(Unit)

        settingUseCase.getPushNotificationSetting()?.let { setting ->
            pushEnabled.value = false

            // A failed device-setting fetch restores pushEnabled and returns the failure at once,
            // so the mail refresh is skipped.
            settingUseCase.fetchDeviceSetting(setting).onFailure {
                pushEnabled.value = true
                return Result.failure(it)
            }

            initializePushNotification()
            pushEnabled.value = true
        }

        // With no stored mail info there is nothing to refresh, so success is returned and
        // mailNotificationBusy is left unchanged.
        if (settingUseCase.settingRepository.getMailNotificationInfo() == null) return Result.success(Unit)

        mailNotificationBusy.value = false
        settingUseCase.fetchMailSetting().onFailure {
            mailNotificationBusy.value = true
            return Result.failure(it)
        }

        mailNotificationBusy.value = true
        return Result.success(Unit)
    }

    /**
     * Re-reads the passcode preference. Both lock flags follow their stored preferences only when
     * BiometricManager reports BIOMETRIC_SUCCESS; any other result, such as no hardware or no
     * enrolment, forces both to false.
     */
    internal fun updatePasscodeState() {
        val isPasscodeEnabled = sharedPrefs.getBoolean("prefs_security_passcode", false)
        val canAuth = BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

        if (canAuth) {
            fingerprintEnabled.value = sharedPrefs.getBoolean("prefs_security_use_fingerprint", false)
            passcodeLockEnabled.value = isPasscodeEnabled
        } else {
            fingerprintEnabled.value = false
            passcodeLockEnabled.value = false
        }
    }

    /**
     * Maps ImageQuality ordinals 0, 1 and 2 to the low, standard and high photo strings. Any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    internal fun imageQualityLabel(quality: ImageQuality, context: Context) = context.getString(
        when (quality.ordinal) {
            0 -> R.string.low_quality_photo
            1 -> R.string.standard
            2 -> R.string.high_quality_photo
            else -> throw NoWhenBranchMatchedException()
        },
    )

    /**
     * Ordinals 0 to 3 use the same order as the tracking branch in onSelectPushType: all, to me,
     * never and inherit.
     */
    private fun pushTriggerLabel(trigger: PushNotificationTrigger, context: Context): String {
        val resId = when (trigger.ordinal) {
            0 -> R.string.push_notification_all
            1 -> R.string.push_notification_to_me
            2 -> R.string.push_never
            3 -> R.string.push_inherit
            else -> throw NoWhenBranchMatchedException()
        }

        return context.getString(resId)
    }

    /**
     * Ordinal 0 is labelled as the system option on API 29 (Q) and above, and as the battery-saver
     * option on older releases. Ordinals 1 and 2 are light and dark, and any other ordinal throws.
     */
    internal fun themeLabel(theme: Theme, context: Context): String {
        val resId = when (theme.ordinal) {
            0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                R.string.theme_selector_system_option
            } else {
                R.string.theme_selector_battery_saver
            }
            1 -> R.string.theme_selector_light
            2 -> R.string.theme_selector_dark
            else -> throw NoWhenBranchMatchedException()
        }

        return context.getString(resId)
    }

    /**
     * Only two video qualities are labelled, reusing the photo strings for low and standard. Any
     * further ordinal throws NoWhenBranchMatchedException.
     */
    internal fun videoQualityLabel(quality: VideoQuality, context: Context): String {
        val resId = when (quality.ordinal) {
            0 -> R.string.low_quality_photo
            1 -> R.string.standard
            else -> throw NoWhenBranchMatchedException()
        }

        return context.getString(resId)
    }

    companion object {
        /**
         * Tag passed to every logger.logWithError call in this class.
         */
        private const val TAG = "SettingsViewModel"
    }
}
