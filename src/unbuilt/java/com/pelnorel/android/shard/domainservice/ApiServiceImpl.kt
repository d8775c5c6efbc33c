package com.pelnorel.android.shard.domainservice

import android.content.Context
import androidx.collection.ArrayMap
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.invitecontact.InviteContactMapper
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.task.TaskListResponse
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthCacheDataSource
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.device.DataSourceDeviceProvider
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import java.time.LocalTime
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

class ApiServiceImpl(
    private val context: Context,
    messageFormatter: PelnorelMessageFormatterImpl,
    buildConfigProvider: BuildConfigProviderImpl,
    private val deviceProvider: DataSourceDeviceProvider,
    api: CwAPIImpl,
    private val chatDataSource: ChatDataSource,
    private val chatMapper: ChatMapper,
    private val inviteContactMapper: InviteContactMapper,
    roomDao: RoomDaoImpl,
    private val userGrowthCacheDataSource: UserGrowthCacheDataSource
) : ApiService {

    /**
     * The concrete types are injected but kept only as their interfaces.
     */
    private val messageFormatter: PelnorelMessageFormatter = messageFormatter
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider
    private val api: CwAPI = api
    private val roomDao: RoomDao = roomDao

    /**
     * With ignoreUnknownKeys, extra fields in a response do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun editTask(
        accountId: Long,
        messageId: String,
        tasks: String,
        limit: Long,
        limitType: String?
    ) = suspendCancellableCoroutine<Result<Unit>> { cont ->
        val params = CwAPIParams(5).apply {
            put("aid", accountId)
            put("task_id", messageId)
            put("task", tasks)
            // With a null limitType the key is left out, so only four entries are sent.
            limitType?.let {
                put("limit_type", it)
            }
            // The API expects the limit in seconds.
            val limitSeconds = if (limit != 0L) limit / 1000 else 0L
            // Integer division truncates: 90_500 ms is sent as 90, and any limit under 1000 ms is
            // sent as 0.
            put("task_limit", limitSeconds)
        }
        api.sendRequest(
            "edit_task",
            params
        ) { result ->
            cont.resume(result.map { })
        }
    }

    override suspend fun sendFeedback(message: String, info: String) =
        suspendCancellableCoroutine<Result<Unit>> { cont ->
            val fullMessage = message + "\n" + info
            val params =
                CwAPIParams(1).apply { put("message", fullMessage) }
            api.sendRequest(
                "send_feedback",
                params
            ) { result -> cont.resume(result.map { }) }
        }

    override suspend fun existPelnorelId(value: String): Result<Boolean> {
        // The id is trimmed, so surrounding whitespace does not affect the check.
        val params = CwAPIParams(1).apply { put("cwid", value.trim()) }
        return suspendCancellableCoroutine { cont ->
            api.sendRequest("check_pelnorel_id", params) { result ->
                cont.resume(result.map { it is JsonPrimitive && it.boolean })
            }
        }
    }

    /**
     * A missing cache at any level counts as disabled.
     */
    private fun isDirectChatMentionABTestEnabled(): Boolean =
        userGrowthCacheDataSource.cache?.conditionCache?.directChatMentionABTest?.isEnabled == true

    /**
     * This yields an empty list when the element is not an object or has no "result" object. An
     * index out of range or a failed decode is not caught here.
     */
    private fun parseTaskList(responses: JsonArray, index: Int) =
        (responses[index] as? JsonObject)?.let { item ->
            (item["result"] as? JsonObject)?.let { result ->
                json.decodeFromString(TaskListResponse.serializer(), result.toString())
                    .tasks.values.toList()
            }
        } ?: arrayListOf()

    private fun parseNotifyTerm(response: JsonObject): Result<Boolean> = try {
        (response["setting_data"] as? JsonObject)
            ?.let { setting ->
                val notifyTerm = (setting["notify_term"] as? JsonPrimitive)?.content
                if (notifyTerm != null) {
                    // Only the exact string "0" means off; any other value counts as on. A missing
                    // setting_data or notify_term is a failure.
                    val isOn = when (notifyTerm) {
                        "0" -> false
                        else -> true
                    }
                    Result.success(isOn)
                } else {
                    Result.failure(IllegalStateException("Notify term is empty"))
                }
            } ?: Result.failure(IllegalStateException("Notify term is empty"))
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Missing or non-numeric ids and timestamps become 0, and a missing message_id becomes "".
     */
    private fun parseLimitedMessage(item: JsonObject) = LimitedMessage(
        (item["room_id"] as? JsonPrimitive)?.longOrNull ?: 0L,
        (item["account_id"] as? JsonPrimitive)?.longOrNull ?: 0L,
        (item["created_at"] as? JsonPrimitive)?.longOrNull ?: 0L,
        ((item["message_id"] as? JsonPrimitive)?.content) ?: ""
    )

    private fun createPushNotificationSettingResult(
        data: JsonObject
    ): Result<ApiService.PushNotificationSettingResponse> = data.run {
        try {
            // The return inside run leaves the whole function, so a missing or non-primitive
            // device_id yields a failure without reading any other field.
            val deviceId = (this["device_id"] as? JsonPrimitive)?.content ?: run {
                return Result.failure(IllegalStateException("New device id is empty"))
            }
            val trigger = (this["notification_trigger"] as? JsonPrimitive)?.content ?: run {
                return Result.failure(IllegalStateException("New notification trigger is empty"))
            }
            // holidaySetting and offTimeSetting stay null when their objects are absent.
            val holidaySetting = (this["holiday_setting"] as? JsonObject)?.run {
                ApiService.HolidaySetting(
                    (get("enabled") as? JsonPrimitive)?.booleanOrNull == true,
                    (get("setting") as? JsonArray)?.asSequence()?.filter { it is JsonObject }
                        ?.map { it as JsonObject }
                        ?.map { (it["enabled"] as? JsonPrimitive)?.booleanOrNull == true }
                        ?.toList().orEmpty()
                )
            }
            val offTimeSetting = (this["off_time_setting"] as? JsonObject)?.run {
                val enabled = (get("enabled") as? JsonPrimitive)?.booleanOrNull == true
                val (from, to) = (get("setting") as? JsonObject)?.run {
                    // Pads a one-digit hour or minute with a leading zero.
                    val fromText = (this["from"] as? JsonPrimitive)?.content?.split(":")?.let {
                        // A value without ":" makes it[1] throw; the catch below turns that into a
                        // failure, as it does for a string LocalTime.parse rejects. Example: "9:5"
                        // becomes "09:05".
                        val hour = it[0]
                        val minute = it[1]
                        (if (hour.length == 1) "0$hour" else hour) + ":" +
                            (if (minute.length == 1) "0$minute" else minute)
                    } ?: "18:00"
                    val toText = (this["to"] as? JsonPrimitive)?.content?.split(":")?.let {
                        val hour = it[0]
                        val minute = it[1]
                        (if (hour.length == 1) "0$hour" else hour) + ":" +
                            (if (minute.length == 1) "0$minute" else minute)
                    } ?: "09:00"
                    LocalTime.parse(fromText, com.pelnorel.android.domain.model.OffTimeSetting.formatter) to
                        LocalTime.parse(toText, com.pelnorel.android.domain.model.OffTimeSetting.formatter)
                } ?: (com.pelnorel.android.domain.model.OffTimeSetting.defaultFrom to
                    com.pelnorel.android.domain.model.OffTimeSetting.defaultTo)
                ApiService.OffTimeSetting(
                    enabled,
                    from,
                    to
                )
            }
            // A missing or non-boolean value is read as false.
            val isMessageDisplay =
                (this["message_display_setting"] as? JsonPrimitive)?.booleanOrNull == true
            Result.success(
                ApiService.PushNotificationSettingResponse(
                    deviceId, trigger, holidaySetting, offTimeSetting, isMessageDisplay
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    companion object {
        private fun createLoadMyTaskParams(type: String, status: String) = ArrayMap<String, Any>(2).apply {
            put("cmd", "load_my_task")
            put(
                "params",
                ArrayMap<String, Any>(4).apply {
                    put("type", type)
                    put("status", status)
                    // Paging is fixed at start 0 and num 100.
                    put("start", 0)
                    put("num", 100)
                }
            )
        }
    }
}
