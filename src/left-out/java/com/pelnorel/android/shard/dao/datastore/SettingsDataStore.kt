/*
 * Builds the push notification settings for the current account. It reads the account record and
 * shared preferences, and uses defaults where values are missing. Three values may still sit under
 * older preference keys. When the account lacks one of them, the preference is read, removed, and
 * written into the account row through AccountDataStore.updateAccount, so later loads find it on
 * the account.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.dao.AccountDao
import com.pelnorel.android.shard.model.HolidaySetting
import com.pelnorel.android.shard.model.OffTimeSetting
import com.pelnorel.android.shard.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.shard.util.CwDateUtils
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object SettingsDataStore {

    internal val defaultPreferences: SharedPreferences = CwApplication.sharedPrefs()
    /**
     * Secure preferences hold the device id, and without it no setting is built. The general
     * preferences above are read here only for the time zone.
     */
    internal val devicePreferences: SharedPreferences = CwApplication.securePrefs()

    /**
     * Returns null when no device id is stored or when no trigger can be resolved. Every other
     * value falls back to a default.
     */
    fun loadPushNotificationSetting(): PushNotificationSetting? {
        val deviceId = devicePreferences.getString("DEVICE_ID", null) ?: return null
        // The account's trigger wins when it is not blank. Otherwise the legacy notifyPrefs value
        // is used and moved into the account row, so this migration runs only while the account
        // has no trigger.
        val notificationTrigger = (AccountDao.currentAccount?.notificationTrigger?.takeIf { it.isNotBlank() }
            ?: AccountDao.notifyPrefs.getString("NOTIFICATION_TRIGGER", null)?.also {
                AccountDao.notifyPrefs.edit { remove("NOTIFICATION_TRIGGER") }
                AccountDataStore.updateAccount(ContentValues().apply {
                    put("notificationTrigger", it)
                }, AccountDao.currentAccountId)
            })?.let { PushNotificationTrigger.fromValue(it, false) } ?: return null
        val timezone: ZoneId = defaultPreferences.getString("TIME_ZONE", null)?.let {
            // Asia/Hanoi is rewritten before parsing, and SHORT_IDS lets abbreviations such as JST
            // resolve to full region ids.
            if (it == "Asia/Hanoi") {
                ZoneId.of("Asia/Ho_Chi_Minh", ZoneId.SHORT_IDS)
            } else {
                ZoneId.of(it, ZoneId.SHORT_IDS)
            }
        } ?: CwDateUtils.getDefaultZoneId()

        //おやすみは下位互換性の為の処理分岐が複雑
        val doNotNotifyHolidays =
            AccountDao.currentAccount?.doNotNotifyHolidays ?: AccountDao.appPrefs
            .getBoolean("prefs_do_not_notify_holidays", false)
            .also {
                // This runs only when the account gives null: the legacy flag, false if absent, is
                // deleted from preferences and copied into the account as 1 or 0.
                AccountDao.appPrefs.edit { remove("prefs_do_not_notify_holidays") }
                AccountDataStore.updateAccount(ContentValues().apply {
                    put("doNotNotifyHolidays", if (it) 1 else 0)
                }, AccountDao.currentAccountId)
            }
        // The list is stored as a JSON array of booleans such as "[true,false]", and a blank
        // string gives HolidaySetting.defaultHolidays.
        val doNotNotifyHolidaysList = AccountDao.doNotNotifyHolidaysList.takeIf { it.isNotBlank() }?.let {
            val serializer = ListSerializer(Boolean.serializer())
            Json.decodeFromString(serializer, it)
        } ?: HolidaySetting.defaultHolidays

        val holidaySetting = HolidaySetting(doNotNotifyHolidays, doNotNotifyHolidaysList)

        val doNotNotifySpecifiedTime =
            AccountDao.currentAccount?.doNotNotifySpecifiedTime ?: AccountDao.appPrefs
            .getBoolean("prefs_do_not_notify_specified_time", false)
            .also {
                // This is the same migration as for holidays, except that the Boolean is put into
                // ContentValues as is rather than as 1 or 0.
                AccountDao.appPrefs.edit { remove("prefs_do_not_notify_specified_time") }
                AccountDataStore.updateAccount(ContentValues().apply {
                    put("doNotNotifySpecifiedTime", it)
                }, AccountDao.currentAccountId)
            }
        // A blank string falls back to the default, while a non-blank string that does not match
        // offTimeFormat makes LocalTime.parse throw.
        val doNotNotifySpecifiedTimeFrom = AccountDao.doNotNotifySpecifiedTimeFrom.takeIf { it.isNotBlank() }?.let {
            LocalTime.parse(it, OffTimeSetting.offTimeFormat)
        } ?: OffTimeSetting.defaultFrom

        val doNotNotifySpecifiedTimeTo = AccountDao.doNotNotifySpecifiedTimeTo.takeIf { it.isNotBlank() }?.let {
            LocalTime.parse(it, OffTimeSetting.offTimeFormat)
        } ?: OffTimeSetting.defaultTo

        val offTimeSetting = OffTimeSetting(doNotNotifySpecifiedTime, doNotNotifySpecifiedTimeFrom, doNotNotifySpecifiedTimeTo)

        // False both when there is no current account and when the account's flag is null.
        val enableMessageDisplay = AccountDao.currentAccount?.enableMessageDisplay == true

        return PushNotificationSetting(deviceId, notificationTrigger, holidaySetting, offTimeSetting, enableMessageDisplay, timezone)
    }

}
