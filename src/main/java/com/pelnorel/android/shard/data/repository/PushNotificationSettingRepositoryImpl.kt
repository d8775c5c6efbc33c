/*
 * Fetches a device's push notification setting from the API, converts the raw holiday and off-time
 * data into domain objects, and stores the result locally. The server response flows through
 * syncSetting: the fetch comes first, then mapping and time normalization, then a single save to
 * the local data source, with the device's own time zone attached.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.repository.PushNotificationSettingRepository
import com.pelnorel.android.shard.data.datasource.local.PushNotificationDataSource
import com.pelnorel.android.shard.domainservice.ApiService
import java.time.LocalTime
import java.time.ZoneId

/**
 * Push通知機能 (push Notification Setting) repository
 */
class PushNotificationSettingRepositoryImpl(
    private val pushNotificationDataSource: PushNotificationDataSource,
    private val apiService: ApiService
) : PushNotificationSettingRepository {

    /**
     * Returns failure only when the API call fails; exceptions thrown later while parsing or
     * saving are not wrapped in the Result.
     */
    override suspend fun syncSetting(deviceId: String): Result<Unit> {
        // On an API failure this returns at once, so the local store is left untouched.
        val setting = apiService.getPushNotificationSetting(deviceId)
            .getOrElse { return Result.failure(it) }
        // 休日の設定オブジェクト
        val holidaySetting = setting.holidaySetting?.let { rawHolidaySetting ->
            HolidaySetting(
                enabled = rawHolidaySetting.enabled,
                // 曜日ごとの設定
                setting = rawHolidaySetting.weekDaySetting?.map { it.enabled }
                    ?: emptyList()
            )
        }

        // オフタイムの設定（"H:M" を "HH:MM" に揃える）
        val offTimeSetting = setting.offTimeSetting?.let { rawOffTimeSetting ->
            OffTimeSetting(
                enabled = rawOffTimeSetting.enabled,
                from = LocalTime.parse(
                    rawOffTimeSetting.setting?.from?.split(":")
                        ?.let { parts ->
                            val hour = parts[0].let { if (it.length == 1) "0$it" else it }
                            // Each part is zero-padded to two digits, so "9:5" becomes "09:05".
                            // The string needs a colon, or parts[1] is out of range; if the
                            // off-time setting or its from value is null, "18:00" is parsed
                            // instead.
                            val minute = parts[1].let { if (it.length == 1) "0$it" else it }
                            "$hour:$minute"
                        }
                        ?: "18:00",
                    OffTimeSetting.offTimeFormat
                ),
                to = LocalTime.parse(
                    rawOffTimeSetting.setting?.to?.split(":")
                        ?.let { parts ->
                            val hour = parts[0].let { if (it.length == 1) "0$it" else it }
                            // This is the same padding as for from, and the same "18:00" default
                            // applies when to is null.
                            val minute = parts[1].let { if (it.length == 1) "0$it" else it }
                            "$hour:$minute"
                        }
                        ?: "18:00",
                    OffTimeSetting.offTimeFormat
                )
            )
        }

        // 通知トリガー
        val notificationTrigger = PushNotificationTrigger.fromValue(setting.notificationTrigger, true)

        // The time zone comes from the device's system default, not from the server response.
        val timeZone = ZoneId.systemDefault()

        pushNotificationDataSource.save(
            PushNotificationSetting(
                deviceId = setting.deviceId,
                notificationTrigger = notificationTrigger,
                holidaySetting = holidaySetting,
                offTimeSetting = offTimeSetting,
                messageDisplaySetting = setting.messageDisplaySetting,
                timeZone = timeZone
            )
        )
        // Success is reached only after save has returned without throwing.
        return Result.success(Unit)
    }
}
