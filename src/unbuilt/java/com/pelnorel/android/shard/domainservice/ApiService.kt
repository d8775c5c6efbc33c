package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.MessageMap

import java.time.LocalTime

interface ApiService {
    /**
     * The holiday, off-time and display settings are nullable, so readers must handle each being
     * absent.
     */
    data class PushNotificationSettingResponse(
        val deviceId: String,
        val notificationTrigger: String,
        val holidaySetting: HolidaySetting?,
        val offTimeSetting: OffTimeSetting?,
        val messageDisplaySetting: Boolean?
    )

    data class HolidaySetting(
        val enabled: Boolean,
        val setting: List<String>
    )
    data class OffTimeSetting(
        val enabled: Boolean,
        val from: LocalTime,
        val to: LocalTime
    )
    /**
     * Only chats is required; the other collections have no element type and may be null.
     */
    data class RoomInfo(
        val chats: MessageMap,
        val tasks: List<*>?,
        val files: List<*>?,
        val bookMarks: Set<*>?,
        val limitedMessageList: List<*>?
    )
}
