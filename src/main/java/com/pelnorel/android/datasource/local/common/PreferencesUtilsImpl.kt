/*
 * Resets the app's preferences while keeping chosen entries. resetPreferences reads every value to
 * keep from securePrefs, sharedPrefs and the two other data sources' stores, clears securePrefs
 * and sharedPrefs, then writes the saved values back. Every read must happen before the clears,
 * since afterwards only defaults remain. The two other data sources must be the Impl classes,
 * because their underlying preferences are reached through casts.
 */
package com.pelnorel.android.datasource.local.common

import android.content.SharedPreferences

import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.datasource.local.pushnotification.PushNotificationAppealDataSourceImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingDataSource
import com.pelnorel.android.repository.datasource.pushnotification.PushNotificationAppealDataSource

/**
 * securePrefs and sharedPrefs are internal so that other classes in the module can reach the same
 * stores.
 */
class PreferencesUtilsImpl(
    internal val securePrefs: SharedPreferences,
    internal val sharedPrefs: SharedPreferences,
    private val ftuxSettingDataSource: FtuxSettingDataSource,
    private val pushNotificationAppealDataSource: PushNotificationAppealDataSource
) : PreferencesUtils {
    override fun resetPreferences() {
        // Missing keys here and on the next three lines get the fallback after ?:, so after a
        // reset they are stored even if they were absent before.
        val savedDoNotNotifyMigrationPref = securePrefs.getString("SAVED_DO_NOT_NOTIFY_MIGRATION", null) ?: "{}"
        val deviceIdPreference = securePrefs.getString("SAVED_DEVICE_ID", null) ?: "{}"
        val uuidPreference = securePrefs.getString("UUID", null) ?: ""
        val uuidJsonPreference = securePrefs.getString("KEY_UUID_JSON", null) ?: ""
        val loginInfo = securePrefs.getString("login_info", null) ?: ""
        // There is no fallback here: a null password is passed to putString below, which under the
        // SharedPreferences.Editor contract removes the key instead of storing it.
        val password = securePrefs.getString("KEY_SECURITY_PASSCODE_PASSWORD", null)
        val versionNameDataSource = sharedPrefs.getString("KEY_VERSION_NAME", null) ?: ""
        // Absent numbers and flags read as their defaults, for example 0 for the theme, and are
        // then written back as stored values.
        val orderVersionDataSource = sharedPrefs.getInt("ROOM_FILTER_ORDER_VERSION", 0)
        val themeDataSource = sharedPrefs.getInt("KEY_THEME", 0)
        val alphanumeric = sharedPrefs.getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false)
        val sentMessageDataSource = sharedPrefs.getInt("NUMBER_OF_SENT_MESSAGE", 0)

        val reviewDisplayFlag = sharedPrefs.getBoolean("REVIEW_DISPLAY_FLAG", false)

        val reviewLastDisplayTime = sharedPrefs.getLong("REVIEW_LAST_DISPLAY_TIME", 0L)

        // The cast throws ClassCastException for any other FtuxSettingDataSource implementation.
        // It also smart-casts the property, so the later edit can reach preferences without
        // another cast.
        val ftuxSetting = (ftuxSettingDataSource as FtuxSettingDataSourceImpl).preferences.getBoolean("first_launch", false)

        val pnaPreferences = (pushNotificationAppealDataSource as PushNotificationAppealDataSourceImpl).appealPreferences
        val pushNotificationAppealTime = pnaPreferences.getLong("first_push_notification_appeal_time", 0L)
        val showedPushNotificationAppeal = pnaPreferences.getBoolean("showed_push_notification_appeal", false)

        // Several switches default to true when absent, so a reset stores them as on.
        val prefsLinkPreview = sharedPrefs.getBoolean("prefs_link_preview", true)
        val prefsCwLiveReceive = sharedPrefs.getBoolean("prefs_cw_live_receive", true)
        val prefsDoNotNotifySpecifiedTime = sharedPrefs.getBoolean("prefs_do_not_notify_specified_time", false)
        val prefsOpenWebInternalBrowser = sharedPrefs.getBoolean("prefs_open_web_internal_browser", true)
        val prefsHomeBadgeEnabled = sharedPrefs.getBoolean("prefs_home_badge_enabled", true)
        val prefsSecurityPasscode = sharedPrefs.getBoolean("prefs_security_passcode", false)
        val prefsSecurityUseFingerprint = sharedPrefs.getBoolean("prefs_security_use_fingerprint", false)
        val prefsPushTime = sharedPrefs.getBoolean("prefs_push_time", false)
        val prefsPushDayOfWeekEnabled = sharedPrefs.getBoolean("prefs_push_day_of_week_enabled", false)
        val showedLeaveCwLiveMessage = sharedPrefs.getBoolean("showed_leave_cw_live_message", false)
        // These strings may be null; writing null back removes the key, so absent values stay
        // absent.
        val prefsSendVideoQualityPref = sharedPrefs.getString("prefs_send_video_quality", null)
        val prefsSendPhotoQualityPref = sharedPrefs.getString("prefs_send_photo_quality", null)
        val prefsPushTimeStartPref = sharedPrefs.getString("prefs_push_time_start", null)
        val prefsPushTimeEndPref = sharedPrefs.getString("prefs_push_time_end", null)

        // プリファレンス削除
        sharedPrefs.edit().clear().commit()
        securePrefs.edit().clear().commit()

        // 保持する値を書き戻す
        securePrefs.edit().apply {
            putString("SAVED_DEVICE_ID", deviceIdPreference)
            putString("SAVED_DO_NOT_NOTIFY_MIGRATION", savedDoNotNotifyMigrationPref)
            putString("UUID", uuidPreference)
            putString("KEY_UUID_JSON", uuidJsonPreference)
            putString("login_info", loginInfo)
            putString("KEY_SECURITY_PASSCODE_PASSWORD", password)
            apply()
        }

        sharedPrefs.edit().apply {
            putString("KEY_VERSION_NAME", versionNameDataSource)
            putInt("ROOM_FILTER_ORDER_VERSION", orderVersionDataSource)
            putInt("KEY_THEME", themeDataSource)
            putBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", alphanumeric)
            // AUTHED is not read beforehand; it is forced to false on every reset.
            putBoolean("AUTHED", false)
            putInt("NUMBER_OF_SENT_MESSAGE", sentMessageDataSource)
            putBoolean("REVIEW_DISPLAY_FLAG", reviewDisplayFlag)
            putLong("REVIEW_LAST_DISPLAY_TIME", reviewLastDisplayTime)
            putBoolean("prefs_link_preview", prefsLinkPreview)
            putBoolean("prefs_cw_live_receive", prefsCwLiveReceive)
            putBoolean("prefs_do_not_notify_specified_time", prefsDoNotNotifySpecifiedTime)
            putBoolean("prefs_open_web_internal_browser", prefsOpenWebInternalBrowser)
            putBoolean("prefs_home_badge_enabled", prefsHomeBadgeEnabled)
            putBoolean("prefs_security_passcode", prefsSecurityPasscode)
            putBoolean("prefs_security_use_fingerprint", prefsSecurityUseFingerprint)
            putBoolean("prefs_push_time", prefsPushTime)
            putBoolean("prefs_push_day_of_week_enabled", prefsPushDayOfWeekEnabled)
            putBoolean("showed_leave_cw_live_message", showedLeaveCwLiveMessage)
            putString("prefs_send_video_quality", prefsSendVideoQualityPref)
            putString("prefs_send_photo_quality", prefsSendPhotoQualityPref)
            putString("prefs_push_time_start", prefsPushTimeStartPref)
            putString("prefs_push_time_end", prefsPushTimeEndPref)
            apply()
        }

        // Neither this store nor pnaPreferences is cleared here. The values read before the clears
        // are rewritten, which also turns an absent key into a stored default.
        ftuxSettingDataSource.preferences.edit().apply {
            putBoolean("first_launch", ftuxSetting)
            apply()
        }
        pnaPreferences.edit().apply {
            putLong("first_push_notification_appeal_time", pushNotificationAppealTime)
            apply()
        }
        // Uses a second editor, and each apply is queued on its own, so the two appeal keys are
        // not written as one batch.
        pnaPreferences.edit().apply {
            putBoolean("showed_push_notification_appeal", showedPushNotificationAppeal)
            apply()
        }
    }


}
