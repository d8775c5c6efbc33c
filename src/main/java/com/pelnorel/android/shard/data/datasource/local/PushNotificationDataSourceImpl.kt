/*
 * Reads and writes the push notification setting. The device id and time zone sit in their data
 * sources' preferences, and the remaining fields sit in per-account columns of the account data
 * store, reached through casts to the concrete implementations. Reading builds the trigger,
 * holiday, off-time, message-display and zone values. When the trigger and the two flags are
 * missing from the account row, reading first moves them there from legacy preference keys. Saving
 * writes every field back, one update per column, for the id returned by getMyId.
 */
package com.pelnorel.android.shard.data.datasource.local

import android.content.ContentValues
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.local.device.DeviceIdDataSourceImpl
import com.pelnorel.android.datasource.local.device.DeviceTimezoneDataSourceImpl
import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.repository.datasource.device.DeviceIdDataSource
import com.pelnorel.android.repository.datasource.device.DeviceTimezoneDataSource
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class PushNotificationDataSourceImpl(
    private val deviceIdDataSource: DeviceIdDataSource,
    private val deviceTimezoneDataSource: DeviceTimezoneDataSource,
    accountDao: AccountDaoImpl,
) : PushNotificationDataSource {
    /**
     * Held as the AccountDao interface, so each method casts back to AccountDaoImpl to reach its
     * data store, preferences and list getters.
     */
    private val accountDao: AccountDao = accountDao

    /**
     * Returns null when no device id is saved, or when neither the account row nor the legacy
     * preferences hold a trigger. Reading can also write, because the migrations edit preferences
     * and the account row. Malformed stored holiday JSON or off-time text makes it throw.
     */
    override fun getPushNotificationSetting(): PushNotificationSetting? {
        // Without a device id the method returns at once, and nothing else is read or migrated.
        val deviceId = (deviceIdDataSource as DeviceIdDataSourceImpl).preferences
            .getString("DEVICE_ID", null) ?: return null
        val dao = accountDao as AccountDaoImpl

        // Notification trigger, migrated from the legacy preferences when not stored yet.
        val triggerAccountId = dao.getMyId()
        val triggerDataStore = dao.accountDataStore
        var notificationTrigger = (triggerDataStore as AccountDataStoreImpl).getById(triggerAccountId)?.notificationTrigger
        // A blank stored trigger counts as missing, so the legacy NOTIFICATION_TRIGGER key in
        // securePrefs is read. When that key holds a value, it is removed from the preferences and
        // copied into the notificationTrigger column.
        if (notificationTrigger == null || notificationTrigger.isBlank()) {
            val preferences = dao.securePrefs
            notificationTrigger = preferences.getString("NOTIFICATION_TRIGGER", null)
            if (notificationTrigger != null) {
                val editor = preferences.edit()
                editor.remove("NOTIFICATION_TRIGGER")
                editor.apply()
                val values = ContentValues()
                values.put("notificationTrigger", notificationTrigger)
                val accountId = dao.getMyId()
                triggerDataStore.update(values, accountId)
            }
        }
        // A blank stored trigger with no legacy value became null in the lookup above, so it also
        // ends here.
        if (notificationTrigger == null) {
            return null
        }

        // Holiday setting, migrated from the legacy preferences when not stored yet.
        val holidaysAccountId = dao.getMyId()
        val holidaysDataStore = dao.accountDataStore
        val storedDoNotNotifyHolidays = (holidaysDataStore as AccountDataStoreImpl).getById(holidaysAccountId)?.doNotNotifyHolidays
        val doNotNotifyHolidays: Boolean
        // Unlike the trigger migration, this one runs whenever the column is null, even if the
        // legacy key is absent. In that case the default false is written as 0, so later reads
        // take the stored value.
        if (storedDoNotNotifyHolidays == null) {
            val settingsPreferences = dao.sharedPrefs
            doNotNotifyHolidays = settingsPreferences.getBoolean("prefs_do_not_notify_holidays", false)
            val editor = settingsPreferences.edit()
            editor.remove("prefs_do_not_notify_holidays")
            editor.apply()
            val values = ContentValues()
            // This flag is stored as 1 or 0, while the off-time flag below is put as a Boolean.
            values.put("doNotNotifyHolidays", if (doNotNotifyHolidays) 1 else 0)
            val accountId = dao.getMyId()
            holidaysDataStore.update(values, accountId)
        } else {
            doNotNotifyHolidays = storedDoNotNotifyHolidays
        }
        val holidaysJson = dao.getDoNotNotifyHolidaysList()
        // Blank JSON falls back to the defaults. Anything else must decode as a JSON array of
        // booleans or nulls such as "[true,null]", or decoding throws.
        val holidays: List<Boolean?> = if (!holidaysJson.isBlank()) {
            Json.decodeFromString(ListSerializer(Boolean.serializer().nullable), holidaysJson)
        } else {
            HolidaySetting.defaultHolidays.value
        }
        val holidaySetting = HolidaySetting(doNotNotifyHolidays, holidays)

        // Off time setting, migrated from the legacy preferences when not stored yet.
        val offTimeAccountId = dao.getMyId()
        val offTimeDataStore = dao.accountDataStore
        val storedDoNotNotifySpecifiedTime = (offTimeDataStore as AccountDataStoreImpl).getById(offTimeAccountId)?.doNotNotifySpecifiedTime
        val doNotNotifySpecifiedTime: Boolean
        // Same migration as the holiday flag: a null column takes the legacy
        // prefs_do_not_notify_specified_time value (default false), removes the key and writes the
        // flag.
        if (storedDoNotNotifySpecifiedTime == null) {
            val settingsPreferences = dao.sharedPrefs
            doNotNotifySpecifiedTime = settingsPreferences.getBoolean("prefs_do_not_notify_specified_time", false)
            val editor = settingsPreferences.edit()
            editor.remove("prefs_do_not_notify_specified_time")
            editor.apply()
            val values = ContentValues()
            values.put("doNotNotifySpecifiedTime", doNotNotifySpecifiedTime)
            val accountId = dao.getMyId()
            offTimeDataStore.update(values, accountId)
        } else {
            doNotNotifySpecifiedTime = storedDoNotNotifySpecifiedTime
        }
        val offTimeFromText = dao.getDoNotNotifySpecifiedTimeFrom()
        // Blank text uses the default time; text that does not match OffTimeSetting.offTimeFormat
        // throws DateTimeParseException.
        val from: LocalTime = if (!offTimeFromText.isBlank()) {
            LocalTime.parse(offTimeFromText, OffTimeSetting.offTimeFormat)
        } else {
            OffTimeSetting.defaultFrom
        }
        val offTimeToText = dao.getDoNotNotifySpecifiedTimeTo()
        // The end time follows the same rule as the start: blank text means
        // OffTimeSetting.defaultTo.
        val to: LocalTime = if (!offTimeToText.isBlank()) {
            LocalTime.parse(offTimeToText, OffTimeSetting.offTimeFormat)
        } else {
            OffTimeSetting.defaultTo
        }
        val offTimeSetting = OffTimeSetting(doNotNotifySpecifiedTime, from, to)

        // A missing account and a null flag both give false, since only an exact true passes the
        // comparison.
        val enableMessageDisplay = dao.getAccount()?.enableMessageDisplay == true
        val timeZone = (deviceTimezoneDataSource as DeviceTimezoneDataSourceImpl).sharedPreferences
            .getString("TIME_ZONE", null)
        // With no saved TIME_ZONE the system default zone is used. Otherwise ZoneId.of resolves
        // the text, mapping short IDs such as "JST" through ZoneId.SHORT_IDS, and throws on an
        // unknown ID.
        val zoneId: ZoneId = if (timeZone == null) ZoneId.systemDefault() else ZoneId.of(timeZone, ZoneId.SHORT_IDS)
        val trigger = PushNotificationTrigger.fromValue(notificationTrigger, false)
        return PushNotificationSetting(deviceId, trigger, holidaySetting, offTimeSetting, enableMessageDisplay, zoneId)
    }

    /**
     * Every field is written on each call; a null holiday or off-time setting is saved as
     * disabled. The saved setting is returned.
     */
    override fun save(pushNotification: PushNotificationSetting): PushNotificationSetting {
        // The device id and time zone go to their own preferences with apply, which writes to disk
        // asynchronously. The account columns are updated separately below.
        val deviceIdEditor = (deviceIdDataSource as DeviceIdDataSourceImpl).preferences.edit()
        deviceIdEditor.putString("DEVICE_ID", pushNotification.deviceId)
        deviceIdEditor.apply()
        // ZoneId.toString gives the zone ID, such as "Asia/Tokyo", which the read path turns back
        // into a zone with ZoneId.of.
        val timeZone = pushNotification.timeZone.toString()
        val timeZoneEditor = (deviceTimezoneDataSource as DeviceTimezoneDataSourceImpl).sharedPreferences.edit()
        timeZoneEditor.putString("TIME_ZONE", timeZone)
        timeZoneEditor.apply()

        // The label stored here is the text that getPushNotificationSetting later passes to
        // PushNotificationTrigger.fromValue.
        val notificationTrigger = pushNotification.notificationTrigger.label
        val dao = accountDao as AccountDaoImpl
        val triggerValues = ContentValues()
        triggerValues.put("notificationTrigger", notificationTrigger)
        val triggerAccountId = dao.getMyId()
        (dao.accountDataStore as AccountDataStoreImpl).update(triggerValues, triggerAccountId)

        val holidaySetting = pushNotification.holidaySetting
        val doNotNotifyHolidays = if (holidaySetting != null && holidaySetting.enabled) 1 else 0
        val holidaysValues = ContentValues()
        holidaysValues.put("doNotNotifyHolidays", doNotNotifyHolidays)
        val holidaysAccountId = dao.getMyId()
        (dao.accountDataStore as AccountDataStoreImpl).update(holidaysValues, holidaysAccountId)
        // The holiday list is overwritten only when a setting is given. With a null holiday
        // setting, the JSON already stored, such as "[true,null]", stays as it is.
        val holidays = holidaySetting?.setting
        if (holidays != null) {
            dao.setDoNotNotifyHolidaysList(Json.encodeToString(ListSerializer(Boolean.serializer().nullable), holidays))
        }

        val offTimeSetting = pushNotification.offTimeSetting
        val doNotNotifySpecifiedTime = offTimeSetting != null && offTimeSetting.enabled
        val specifiedTimeValues = ContentValues()
        specifiedTimeValues.put("doNotNotifySpecifiedTime", doNotNotifySpecifiedTime)
        val specifiedTimeAccountId = dao.getMyId()
        val accountDataStore = dao.accountDataStore
        (accountDataStore as AccountDataStoreImpl).update(specifiedTimeValues, specifiedTimeAccountId)
        // A null off-time setting writes empty strings, which the read path turns back into
        // OffTimeSetting.defaultFrom and defaultTo.
        val from = offTimeSetting?.from?.format(OffTimeSetting.offTimeFormat) ?: ""
        val fromValues = ContentValues()
        fromValues.put("doNotNotifySpecifiedTimeFrom", from)
        val fromAccountId = dao.getMyId()
        accountDataStore.update(fromValues, fromAccountId)
        val to = offTimeSetting?.to?.format(OffTimeSetting.offTimeFormat) ?: ""
        val toValues = ContentValues()
        toValues.put("doNotNotifySpecifiedTimeTo", to)
        val toAccountId = dao.getMyId()
        accountDataStore.update(toValues, toAccountId)

        // Only an exact true becomes 1; false and null both store 0.
        val enableMessageDisplay = if (pushNotification.messageDisplaySetting == true) 1 else 0
        val messageDisplayValues = ContentValues()
        messageDisplayValues.put("enableMessageDisplay", enableMessageDisplay)
        val messageDisplayAccountId = dao.getMyId()
        (dao.accountDataStore as AccountDataStoreImpl).update(messageDisplayValues, messageDisplayAccountId)
        // The argument is returned as given, not read back from storage.
        return pushNotification
    }
}
