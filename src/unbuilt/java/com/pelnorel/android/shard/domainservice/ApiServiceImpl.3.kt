package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each method wraps one callback-based client request in a suspend function and returns a Result.
 * Every request casts api to CwAPIImpl, so any other CwAPI implementation fails with
 * ClassCastException.
 */
class ApiServiceImpl(
    private val messageFormatter: PelnorelMessageFormatter,
    private val api: CwAPI,
    private val chatDataSource: ChatDataSource,
    private val roomDao: RoomDao
) : ApiService {

    override suspend fun setPushNotificationHolidaySetting(
        deviceId: String,
        setting: HolidaySetting
    ): Result<Unit> {
        // One entry per day of the week is required
        if (setting.setting.size != 7) return Result.failure(
            IllegalArgumentException("Holiday setting is require 7 items")
        )
        val params = CwAPIParams(3)
        params.put("device_id", deviceId)
        params.put("enabled", setting.enabled)
        // day_number is the list position, 0 to 6. For example, [true, false, ...] sends day 0
        // enabled and day 1 disabled.
        params.put(
            "day_of_week",
            setting.setting.mapIndexed { index, enabled ->
                mapOf("day_number" to index, "enabled" to enabled)
            }
        )
        // Suspends until the callback resumes the continuation. If it never resumes, the caller
        // stays suspended until its coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "set_mobile_push_device_holiday_setting",
                params,
                setPushNotificationHolidaySettingCallback(continuation, this)
            )
        }
    }

    override suspend fun getDetailAccountInfoByPelnorelId(pelnorelId: String): Result<User> {
        val params = CwAPIParams(1)
        params.put("cwid", pelnorelId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "get_account_info_by_cwid",
                params,
                getDetailAccountInfoByPelnorelIdCallback(continuation, this)
            )
        }
    }

    override suspend fun setPushNotificationOffTimeSetting(
        deviceId: String,
        setting: OffTimeSetting
    ): Result<Unit> {
        val params = CwAPIParams(4)
        params.put("device_id", deviceId)
        // Both ends use the same OffTimeSetting.offTimeFormat, so from and to share one string
        // layout.
        params.put("from", setting.from.format(OffTimeSetting.offTimeFormat))
        params.put("to", setting.to.format(OffTimeSetting.offTimeFormat))
        params.put("enabled", setting.enabled)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "set_mobile_push_device_off_time_setting",
                params,
                setPushNotificationOffTimeSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun getDetailAccountInfoByUserId(userId: Long): Result<User> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams(2)
            params.put("aid", userId)
            params.put("get_priv_setting", false)
            (api as CwAPIImpl).client.request(
                "get_detail_account_info",
                params,
                getDetailAccountInfoByUserIdCallback(continuation, this)
            )
        }
    }

    override suspend fun setPushNotificationTriggerSetting(
        deviceId: String,
        trigger: PushNotificationTrigger
    ): Result<Unit> {
        val params = CwAPIParams(2)
        params.put("device_id", deviceId)
        params.put("notification_trigger", trigger.value)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "set_mobile_push_device_notification_setting",
                params,
                setPushNotificationTriggerSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun getDevicePushNotificationSetting(deviceId: String): Result<DevicePushNotificationSetting> {
        val params = CwAPIParams(1)
        params.put("device_id", deviceId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "get_mobile_push_device_notification_setting",
                params,
                getDevicePushNotificationSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun setPushNotificationTriggerSettingByGroupChat(
        deviceId: String,
        roomId: Long,
        trigger: PushNotificationTrigger
    ): Result<Unit> {
        // A non-positive room ID resumes with a failure at once and returns, so no request is
        // sent. The caller gets a failed Result rather than an exception.
        return suspendCancellableCoroutine { continuation ->
            if (roomId <= 0) {
                continuation.resume(
                    Result.failure(IllegalArgumentException("Room ID should be a positive number."))
                )
                return@suspendCancellableCoroutine
            }

            val params = CwAPIParams(3)
            params.put("device_id", deviceId)
            params.put("room_id", roomId)
            params.put("notification_trigger", trigger.value)

            (api as CwAPIImpl).client.request(
                "set_mobile_push_device_notification_setting_by_room",
                params,
                setPushNotificationTriggerSettingByGroupChatCallback(continuation)
            )
        }
    }

    override suspend fun getFileInfo(fileId: Long, roomId: Long?): Result<FileInfo> {
        val params = CwAPIParams(1)
        // The single ID goes out as a one-element set, for example 42 becomes {42}. fileId and
        // roomId also go to the callback.
        params.put("file_id", setOf(fileId))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request(
                "get_file",
                params,
                getFileInfoCallback(continuation, this, fileId, roomId)
            )
        }
    }

    override suspend fun setReaction(
        roomId: Long,
        messageId: String,
        reactionType: String
    ): Result<Message> {
        val params = CwAPIParams(3)
        params.put("room_id", roomId)
        params.put("message_id", messageId)
        // The single reaction goes out as a one-element list.
        params.put("reaction_type", listOf(reactionType))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.request("set_reaction", params, setReactionCallback(continuation))
        }
    }

    override suspend fun getFtuxStatus(): Result<FtuxStatus> {
        // This request sends no parameters, so null is passed instead of a CwAPIParams.
        return suspendCancellableCoroutine {
            (api as CwAPIImpl).client.request("get_ftux_status", null, getFtuxStatusCallback(it, this))
        }
    }

    override suspend fun setRoomMuteSetting(roomId: Long, mute: Boolean): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams(2)
            params.put("rid", roomId)
            params.put("mute", mute)
            (api as CwAPIImpl).client.request("update_mute_setting", params, setRoomMuteSettingCallback(continuation))
        }
    }

}
