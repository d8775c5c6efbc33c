/*
 * Syncs push notification settings for one device id and returns a Result.
 */
package com.pelnorel.android.domain.repository

interface PushNotificationSettingRepository {
    suspend fun syncSetting(deviceId: String): Result<Unit>
}
