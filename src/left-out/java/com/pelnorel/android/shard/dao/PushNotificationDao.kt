/*
 * Saves a push notification setting object to local storage. The device ID goes to the device
 * preferences and the time zone to the default preferences. Each remaining option is written to
 * the current account's row through AccountDataStore as its own single-column update, and the
 * holiday list is stored as JSON on AccountDao. Nested settings that are null are stored as
 * disabled or empty rather than skipped.
 */
package com.pelnorel.android.shard.dao

import android.content.ContentValues
import androidx.core.content.edit
import com.pelnorel.android.shard.dao.datastore.AccountDataStore
import com.pelnorel.android.shard.dao.datastore.SettingsDataStore
import com.pelnorel.android.shard.model.OffTimeSetting
import com.pelnorel.android.shard.model.PushNotificationSetting
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PushNotificationDao {
    /**
     * プッシュ通知設定項目の保存
     *
     * @param pushNotificationSetting プッシュ通知設定項目
     */
    fun savePushNotificationSetting(pushNotificationSetting: PushNotificationSetting?) {
        val preferences = SettingsDataStore.defaultPreferences
        // A null setting writes nothing, so every stored value stays as it was.
        pushNotificationSetting?.also {
            // デバイスID
            SettingsDataStore.devicePreferences.edit {
                putString("DEVICE_ID", it.deviceId)
            }

            // タイムゾーン
            SettingsDataStore.defaultPreferences.edit {
                putString("TIME_ZONE", it.timeZone.toString())
            }

            // 通知する条件
            val notificationTrigger = it.notificationTrigger.value
            AccountDataStore.updateAccount(ContentValues().apply {
                put("notificationTrigger", notificationTrigger)
            }, AccountDao.currentAccountId)

            // 祝日
            val holidaySetting = it.holidaySetting
            // A missing holiday setting counts as disabled, so the column is written as 0.
            val enableHolidaySetting = holidaySetting?.enabled ?: false
            AccountDataStore.updateAccount(ContentValues().apply {
                put("doNotNotifyHolidays", if (enableHolidaySetting) 1 else 0)
            }, AccountDao.currentAccountId)
            // The JSON list is only rewritten when a list is present; with none, the previously
            // stored list stays.
            holidaySetting?.setting?.apply {
                AccountDao.doNotNotifyHolidaysList = Json.encodeToString(this@apply)
            }

            // 通知しない時間
            val offTimeSetting = it.offTimeSetting
            val enableOffTimeSetting = offTimeSetting?.enabled ?: false
            // A missing off-time setting or endpoint stores an empty string; otherwise the time is
            // formatted with OffTimeSetting.offTimeFormat.
            val offTimeFrom = offTimeSetting?.from?.format(OffTimeSetting.offTimeFormat) ?: ""
            val offTimeTo = offTimeSetting?.to?.format(OffTimeSetting.offTimeFormat) ?: ""
            AccountDataStore.updateAccount(ContentValues().apply {
                put("doNotNotifySpecifiedTime", enableOffTimeSetting)
            }, AccountDao.currentAccountId)
            AccountDataStore.updateAccount(ContentValues().apply {
                put("doNotNotifySpecifiedTimeFrom", offTimeFrom)
            }, AccountDao.currentAccountId)
            AccountDataStore.updateAccount(ContentValues().apply {
                put("doNotNotifySpecifiedTimeTo", offTimeTo)
            }, AccountDao.currentAccountId)

            // 新着メッセージをプッシュ通知に表示
            val enableMessageDisplay = if (it.messageDisplaySetting ?: false) 1 else 0
            // A null message display flag is treated as false and stored as 0.
            AccountDataStore.updateAccount(ContentValues().apply {
                put("enableMessageDisplay", enableMessageDisplay)
            }, AccountDao.currentAccountId)
        }
    }
}
