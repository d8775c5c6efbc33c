/*
 * Declares suspending notification and room settings operations: fetching and migrating device and
 * mail settings, reading stored values, changing push notification parts, room triggers, mute and
 * permissions, and starting or stopping normal and VoIP push registration. Each push setter takes
 * the current PushNotificationSetting together with the one part being changed and yields a
 * PushNotificationSetting inside a Result. Reads of the do-not-notify range, live receiving and
 * mail info return plain values rather than Result, so any failure there can only surface as a
 * thrown exception.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.MailNotificationSetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.model.StartPushNotificationResult

interface SettingRepository {
    suspend fun fetchDeviceSetting(
        oldPushNotificationSetting: PushNotificationSetting,
    ): Result<Unit>
    suspend fun fetchMailSetting(): Result<Unit>
    /**
     * The From and To bounds come from two separate calls, each returning a plain String.
     */
    suspend fun getDoNotNotifySpecifiedInfoFrom(): String
    suspend fun getDoNotNotifySpecifiedInfoTo(): String
    suspend fun getEnableReceiveCwLive(): Boolean
    suspend fun getMailNotificationInfo(): MailNotificationSetting
    /**
     * May return null, while every setter and the fetch and migrate calls need a non-null setting,
     * so callers must resolve null before calling them.
     */
    suspend fun getPushNotificationInfo(): PushNotificationSetting?
    suspend fun getRoomPushNotificationTrigger(roomId: Long): Result<PushNotificationTrigger>
    suspend fun migratePushNotificationSetting(
        oldPushNotificationSetting: PushNotificationSetting,
        timeZoneId: String,
    ): Result<Unit>
    /**
     * Unlike the other room setters, this one yields a Boolean inside the Result.
     */
    suspend fun setMuteSetting(roomId: Long, enable: Boolean): Result<Boolean>
    suspend fun setPushNotificationDisplaySetting(
        enabled: Boolean,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting>
    suspend fun setPushNotificationHolidaySetting(
        holidaySetting: HolidaySetting,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting>
    suspend fun setPushNotificationOffTimeSetting(
        offTimeSetting: OffTimeSetting,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting>
    suspend fun setPushNotificationTriggerSetting(
        trigger: PushNotificationTrigger,
        pushNotificationSetting: PushNotificationSetting,
    ): Result<PushNotificationSetting>
    suspend fun setRoomPermission(roomId: Long, permission: RoomPermission): Result<RoomPermission>
    suspend fun setRoomPushNotificationTrigger(
        roomId: Long,
        trigger: PushNotificationTrigger,
    ): Result<Unit>
    /**
     * Each registration takes a token; startPushNotification also takes a room id and a flag on
     * reusing the device id.
     */
    suspend fun startPushNotification(
        roomId: Long,
        token: String,
        reuseDeviceId: Boolean,
    ): Result<StartPushNotificationResult>
    suspend fun startVoipPushNotification(token: String): Result<Unit>
    /**
     * Stopping needs both the token and a device id, while stopVoipPushNotification takes neither.
     */
    suspend fun stopPushNotification(token: String, deviceId: String): Result<Unit>
    suspend fun stopVoipPushNotification(): Result<Unit>
    suspend fun updateEnableReceiveCwLive(enable: Boolean)
    suspend fun updateMailNotificationSetting(enable: Boolean): Result<MailNotificationSetting>
}
