/*
 * Describes the JSON body of a push notification settings response for kotlinx.serialization,
 * mapping snake_case keys onto properties; device_id, notification_trigger and timezone have no
 * defaults, while the holiday, off-time and message display settings fall back to null when
 * absent.
 */
package com.pelnorel.android.repository.datasource.setting.pushnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationSettingResponse(
    @SerialName("device_id") val deviceId: String,
    @SerialName("notification_trigger") val notificationTrigger: String,
    @SerialName("holiday_setting") val holidaySetting: HolidaySetting? = null,
    @SerialName("off_time_setting") val offTimeSetting: OffTimeSetting? = null,
    @SerialName("message_display_setting") val messageDisplaySetting: Boolean? = null,
    @SerialName("timezone") val timeZone: String
) {
    /**
     * A missing enabled flag reads as true, and a missing setting list reads as empty, though an
     * explicit null list is still accepted.
     */
    @Serializable
    data class HolidaySetting(
        @SerialName("enabled") val enabled: Boolean = true,
        @SerialName("setting") val weekDaySetting: List<WeekDaySetting>? = emptyList(),
    ) {
        @Serializable
        data class WeekDaySetting(
            @SerialName("day_number") val dayNumber: Int,
            @SerialName("enabled") val enabled: Boolean
        )
    }

    @Serializable
    data class OffTimeSetting(
        @SerialName("enabled") val enabled: Boolean = true,
        @SerialName("setting") val setting: FromToPair?
    ) {
        /**
         * Both bounds of the off-time window are kept as unparsed strings.
         */
        @Serializable
        data class FromToPair(
            @SerialName("from") val from: String,
            @SerialName("to") val to: String
        )
    }
}
