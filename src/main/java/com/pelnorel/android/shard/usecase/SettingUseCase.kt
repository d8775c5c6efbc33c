/*
 * Declares suspend operations for device push, mail, holiday, off-time, trigger and display
 * notification settings. Most of them take the current PushNotificationSetting with one changed
 * value and report the resulting PushNotificationSetting through Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger

interface SettingUseCase {
    suspend fun fetchDeviceSetting(setting: PushNotificationSetting): Result<Unit>
    suspend fun fetchMailSetting(): Result<Unit>
    suspend fun fetchNotificationHolidaySetting(
        holidaySetting: HolidaySetting,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting>
    suspend fun fetchNotificationOffTimeSetting(
        isDoNotNotifySpecifiedTime: Boolean,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting>
    suspend fun fetchNotificationTriggerSetting(
        pushNotificationTrigger: PushNotificationTrigger,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting>
    /**
     * This is the only member that returns a bare value rather than a Result.
     */
    suspend fun getPushTypeIndex(): Int
    suspend fun setNotificationDisplaySetting(
        isSendPreviewPush: Boolean,
        pushNotificationSetting: PushNotificationSetting
    ): Result<PushNotificationSetting>
    /**
     * Mail updates return their own MailNotificationSetting rather than a PushNotificationSetting.
     */
    suspend fun updateMailNotificationSetting(isEnable: Boolean): Result<com.pelnorel.android.domain.model.MailNotificationSetting>
    /**
     * Both off-time updates take the hour as a String, not a number, alongside the setting they
     * change.
     */
    suspend fun updateNotificationOffTimeFromSetting(
        pushNotificationSetting: PushNotificationSetting,
        hour: String
    ): Result<PushNotificationSetting>
    suspend fun updateNotificationOffTimeToSetting(
        pushNotificationSetting: PushNotificationSetting,
        hour: String
    ): Result<PushNotificationSetting>
}
