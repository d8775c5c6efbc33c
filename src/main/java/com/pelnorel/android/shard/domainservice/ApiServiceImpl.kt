/*
 * Turns each remote operation of the app into a suspend function over a callback-based API client.
 * Every method builds a CwAPIParams map of named arguments, suspends with
 * suspendCancellableCoroutine, and passes the continuation to a callback object or lambda that
 * resumes it when the response arrives. Methods wrapped in runCatching let the callback resume
 * with a plain value, and any thrown or resumed exception, cancellation included, becomes a failed
 * Result; the other methods rely on the callback resuming with a Result itself. Some calls pack
 * several commands into one "batch_request", and the internal helpers near the end turn pieces of
 * response JSON into models.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.ApiCallErrorEventBus
import android.content.Context
import android.os.Build
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.contact.invite.InviteContactResult
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.CheckMaintenance
import com.pelnorel.android.domain.model.CreateCallPushSubscription
import com.pelnorel.android.domain.model.CreateMobilePushSubscription
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.model.HolidaySetting
import com.pelnorel.android.domain.model.InvitationLink
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.OffTimeSetting
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.account.MessageLimitationData
import com.pelnorel.android.repository.datasource.bookmark.BookmarkListResponse
import com.pelnorel.android.repository.datasource.bookmark.UnbrowsableBookmarkResponse
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.chat.ChatListResponse
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionTypesResponse
import com.pelnorel.android.repository.datasource.contact.SearchContactResponse
import com.pelnorel.android.repository.datasource.ftux.FtuxStatusResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestInviteResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse
import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationInviteResponse
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyQuestionResponse
import com.pelnorel.android.repository.datasource.invitecontact.InviteContactMapper
import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyStatusResponse
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.searchmessage.SearchMessageResponse
import com.pelnorel.android.repository.datasource.setting.pushnotification.PushNotificationSettingResponse
import com.pelnorel.android.repository.datasource.task.MyTaskResponse
import com.pelnorel.android.repository.datasource.task.TaskListResponse
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthCacheDataSource
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthResponse
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.device.DataSourceDeviceProvider
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.error.PreRegisterByIdTokenException
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.sendRequest
import java.io.File
import java.io.IOException
import java.time.LocalTime
import java.time.ZoneId
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Takes concrete implementations and stores some of them under their interface types. Each method
 * hands one command to the client and passes the service itself, the json instance or extra
 * arguments on to its callback. Every suspension must be resumed once by that callback. Argument
 * checks done before suspending return a failed Result without sending anything.
 */
class ApiServiceImpl(
    internal val context: Context,
    messageFormatter: PelnorelMessageFormatterImpl,
    buildConfigProvider: BuildConfigProviderImpl,
    private val deviceProvider: DataSourceDeviceProvider,
    api: CwAPIImpl,
    internal val chatDataSource: ChatDataSource,
    internal val chatMapper: ChatMapper,
    internal val inviteContactMapper: InviteContactMapper,
    roomDao: RoomDaoImpl,
    private val userGrowthCacheDataSource: UserGrowthCacheDataSource
) : ApiService {

    /**
     * Stored under the interface type, so sendChat and editChat cast it back to reach formatReply;
     * the cast holds because the constructor only accepts PelnorelMessageFormatterImpl.
     */
    private val messageFormatter: PelnorelMessageFormatter = messageFormatter
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider
    /**
     * Declared as CwAPI but assigned from a CwAPIImpl argument, so every `(api as CwAPIImpl)` cast
     * below succeeds; only updateRoom, createRoom and createRoomPreSetIcon use the interface
     * without the cast.
     */
    private val api: CwAPI = api
    /**
     * Internal, so the callbacks that receive this service can reach it.
     */
    internal val roomDao: RoomDao = roomDao

    /**
     * Shared decoder, handed to some callbacks and used by parseTaskList; ignoreUnknownKeys lets
     * response fields that a serializer does not declare be skipped instead of failing decoding.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * The callback resumes with the edited Task; an exception it resumes with, or cancellation,
     * comes back as a failed Result through runCatching.
     */
    override suspend fun editTask(
        accountId: Long,
        messageId: String,
        tasks: String,
        limit: Long,
        limitType: String?
    ) = runCatching {
        // A null limitType leaves "limit_type" out of the request entirely, while "task_limit" is
        // always sent.
        suspendCancellableCoroutine<Task> { cont ->
            val params = CwAPIParams<String, Any?>(5).apply {
                put("aid", accountId)
                put("task_id", messageId)
                put("task", tasks)
                limitType?.let {
                    put("limit_type", it)
                }
                // The API expects the limit in seconds.
                val limitSeconds = if (limit != 0L) limit / 1000 else 0L
                put("task_limit", limitSeconds)
            }
            (api as CwAPIImpl).client.sendRequest("edit_task", params, ApiServiceImplEditTaskCallback(cont))
        }
    }

    override suspend fun sendFeedback(message: String, info: String) = runCatching {
        suspendCancellableCoroutine<Unit> { cont ->
            val fullMessage = message + "\n" + info
            val params =
                CwAPIParams<String, Any?>(1).apply { put("message", fullMessage) }
            (api as CwAPIImpl).client.sendRequest("send_feedback", params, SendFeedbackCallback(cont))
        }
    }

    override suspend fun existPelnorelId(value: String): Result<Boolean> {
        // Leading and trailing whitespace is dropped before the check, so " abc " is looked up as
        // "abc"; getDetailAccountInfoByPelnorelId does not trim.
        val params = CwAPIParams<String, Any?>(1).apply { put("cwid", value.trim()) }
        return runCatching {
            suspendCancellableCoroutine { cont ->
                (api as CwAPIImpl).client.sendRequest("check_pelnorel_id", params, ApiServiceImplExistPelnorelIdCallback(cont))
            }
        }
    }

    //region Onboarding, live and profile images
    override suspend fun sendFtuxContactInviteRequest(contacts: List<String>): Result<SimpleInvitationInviteResponse> {
        // The coroutine resumes once, with whatever the callback delivers. No cancellation handler
        // is registered, so cancelling the caller does not stop the request.
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                val params = CwAPIParams<String, Any?>(1)
                // The whole list goes under one key as given, and the service itself is passed to
                // the callback.
                params.put("emails", contacts)
                (api as CwAPIImpl).client.sendRequest("send_ftux_contact_invite", params, SendFtuxContactInviteRequestCallback(continuation, this))
            }
        }
    }

    override suspend fun existLinkInvitation(linkName: String): Result<Boolean> {
        return runCatching {
            // The callback resumes with whether the link name is taken; failures and cancellation
            // become a failed Result through runCatching.
            suspendCancellableCoroutine { continuation ->
                val params = CwAPIParams<String, Any?>(1)
                params.put("link_name", linkName)
                (api as CwAPIImpl).client.sendRequest("check_chat_link_name", params, ApiServiceImplExistLinkInvitationCallback(continuation))
            }
        }
    }

    /**
     * Not wrapped in runCatching, so SendFtuxSurveyQuestionCallback has to resume with a Result
     * itself.
     */
    override suspend fun sendFtuxSurveyQuestion(answers: ArrayList<Answer>): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val answerMaps = answers.map {
                mapOf(
                    "question_key" to it.questionKey,
                    "answer_key" to it.answerKey
                )
            }
            val params = CwAPIParams<String, Any?>(1)
            params.put("answers", answerMaps)
            (api as CwAPIImpl).client.sendRequest("send_ftux_survey_question", params, SendFtuxSurveyQuestionCallback(continuation))
        }
    }

    /**
     * Only the live id and a fixed "v" value are sent; videoMuted and liveId also go to the
     * callback, which builds the CwLiveStart.
     */
    override suspend fun fetchPelnorelLive(liveId: String, videoMuted: Boolean): Result<CwLiveStart> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("live_id", liveId)
            params.put("v", "ag")
            (api as CwAPIImpl).client.sendRequest("check_joinable_live", params, FetchPelnorelLiveCallback(continuation, liveId, videoMuted))
        }
    }

    override suspend fun setMailNotificationSetting(isOn: Boolean): Result<Boolean> {
        val params = CwAPIParams<String, Any?>(1)
        // The setting is sent as text: on becomes "24" and off becomes "0", nested under
        // "ai_notify_term" inside "data". parseNotifyTerm reads any value other than "0" as on.
        val term = if (isOn) "24" else "0"
        params.put("data", mapOf("ai_notify_term" to term))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("send_chat_setting", params, SetMailNotificationSettingCallback(continuation, this))
        }
    }

    /**
     * Only start.liveId goes into the request; the callback gets the whole start object and roomId
     * to build the returned CwLiveStart.
     */
    override suspend fun fetchPelnorelLiveLimit(roomId: Long, start: CwLiveStart): Result<CwLiveStart> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1)
            params.put("live_id", start.liveId)
            (api as CwAPIImpl).client.sendRequest("get_max_live_video_num", params, FetchPelnorelLiveLimitCallback(continuation, start, roomId))
        }
    }

    /**
     * Not wrapped in runCatching, so only an IOException thrown while starting the upload is
     * turned into a failed Result here; any other exception escapes to the caller, and the normal
     * outcome comes from SetProfileAvatarCallback.
     */
    override suspend fun setProfileAvatar(scope: Profile.Scope, file: File): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            try {
                (api as CwAPIImpl).client.uploadProfileImage("edit_profile_avatar_image", file, scope, SetProfileAvatarCallback(continuation))
            } catch (e: IOException) {
                // A file that cannot be read is reported as a failed result
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * The command takes no arguments, so null params are sent.
     */
    override suspend fun finishFtux(): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("finish_ftux", null, FinishFtuxCallback(continuation))
        }
    }

    /**
     * Mirrors setProfileAvatar with the cover command and SetProfileCoverCallback; the scope is
     * given to the upload call together with the file.
     */
    override suspend fun setProfileCover(scope: Profile.Scope, file: File): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            try {
                (api as CwAPIImpl).client.uploadProfileImage("edit_profile_cover_image", file, scope, SetProfileCoverCallback(continuation))
            } catch (e: IOException) {
                // A file that cannot be read is reported as a failed result
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * Sent with null params; the callback resumes with a Result holding the generated id.
     */
    override suspend fun generatePelnorelId(): Result<PelnorelId> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("generate_pelnorel_id", null, GeneratePelnorelIdCallback(continuation))
        }
    }

    /**
     * Params are built before suspending; the callback receives the service along with the
     * continuation.
     */
    override suspend fun setPushNotificationDisplaySetting(deviceId: String, enabled: Boolean): Result<ApiService.PushNotificationSettingResponse> {
        val params = CwAPIParams<String, Any?>(2)
        params.put("device_id", deviceId)
        params.put("enabled", enabled)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("set_mobile_push_device_message_display_setting", params, SetPushNotificationDisplaySettingCallback(continuation, this))
        }
    }

    /**
     * Only the shared json decoder is passed to the callback, not the service.
     */
    override suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse> {
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("get_ftux_contact_suggest", null, GetContactSuggestCallback(continuation, json))
        }
    }
    //endregion

    //region Push notification settings, account info, files and reactions
    override suspend fun setPushNotificationHolidaySetting(
        deviceId: String,
        holidaySetting: HolidaySetting
    ): Result<ApiService.PushNotificationSettingResponse> {
        // One entry per day of the week is required
        if (holidaySetting.setting.size != 7) return Result.failure(
            IllegalArgumentException("Holiday setting is require 7 items")
        )
        // Each list index becomes "day_number", so [false, true, true, true, true, true, false]
        // sends day_number 0 with enabled false, then 1 to 5 with true, then 6 with false. The
        // size check above returns before any request when the list is not seven long.
        val params = CwAPIParams<String, Any?>(3)
        params.put("device_id", deviceId)
        params.put("enabled", holidaySetting.enabled)
        params.put(
            "day_of_week",
            holidaySetting.setting.mapIndexed { index, enabled ->
                mapOf("day_number" to index, "enabled" to enabled)
            }
        )
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "set_mobile_push_device_holiday_setting",
                params,
                SetPushNotificationHolidaySettingCallback(continuation, this)
            )
        }
    }

    /**
     * The id is sent as given, without trimming.
     */
    override suspend fun getDetailAccountInfoByPelnorelId(pelnorelId: String): Result<UserResponse> {
        val params = CwAPIParams<String, Any?>(1)
        params.put("cwid", pelnorelId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_account_info_by_cwid",
                params,
                GetDetailAccountInfoByPelnorelIdCallback(continuation, json)
            )
        }
    }

    override suspend fun setPushNotificationOffTimeSetting(
        deviceId: String,
        offTimeSetting: OffTimeSetting
    ): Result<ApiService.PushNotificationSettingResponse> {
        val params = CwAPIParams<String, Any?>(4)
        params.put("device_id", deviceId)
        // Both times are formatted with OffTimeSetting.offTimeFormat, the same formatter
        // createPushNotificationSettingResult parses with, so a value sent here reads back in the
        // same form. The times are sent even when enabled is false.
        params.put("from", offTimeSetting.from.format(OffTimeSetting.offTimeFormat))
        params.put("to", offTimeSetting.to.format(OffTimeSetting.offTimeFormat))
        params.put("enabled", offTimeSetting.enabled)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "set_mobile_push_device_off_time_setting",
                params,
                SetPushNotificationOffTimeSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun getDetailAccountInfoByUserId(userId: Long): Result<UserResponse> {
        return suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(2)
            params.put("aid", userId)
            // Private settings are not requested here, unlike the detail command inside
            // getProfile's batch, which sends true.
            params.put("get_priv_setting", false)
            (api as CwAPIImpl).client.sendRequest(
                "get_detail_account_info",
                params,
                GetDetailAccountInfoByUserIdCallback(continuation, json)
            )
        }
    }

    override suspend fun setPushNotificationTriggerSetting(
        deviceId: String,
        trigger: PushNotificationTrigger
    ): Result<ApiService.PushNotificationSettingResponse> {
        val params = CwAPIParams<String, Any?>(2)
        params.put("device_id", deviceId)
        // Only the trigger's value is sent, not the enum itself.
        params.put("notification_trigger", trigger.value)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "set_mobile_push_device_notification_setting",
                params,
                SetPushNotificationTriggerSettingCallback(continuation, this)
            )
        }
    }

    /**
     * Same command as getPushNotificationSetting, but a different callback and result type.
     */
    override suspend fun getDevicePushNotificationSetting(deviceId: String): Result<ApiService.PushNotificationSettingResponse> {
        val params = CwAPIParams<String, Any?>(1)
        params.put("device_id", deviceId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_mobile_push_device_notification_setting",
                params,
                DevicePushNotificationSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun setPushNotificationTriggerSettingByGroupChat(
        deviceId: String,
        roomId: Long,
        trigger: PushNotificationTrigger
    ): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            if (roomId <= 0) {
                continuation.resume(
                    Result.failure(IllegalArgumentException("Room ID should be a positive number."))
                )
                return@suspendCancellableCoroutine
            }

            val params = CwAPIParams<String, Any?>(3)
            params.put("device_id", deviceId)
            params.put("room_id", roomId)
            params.put("notification_trigger", trigger.value)

            (api as CwAPIImpl).client.sendRequest(
                "set_mobile_push_device_notification_setting_by_room",
                params,
                SetPushNotificationTriggerSettingByGroupChatCallback(continuation)
            )
        }
    }

    override suspend fun getFileInfo(fileId: Long, roomId: Long?): Result<CwFile> {
        val params = CwAPIParams<String, Any?>(1)
        // The file id is sent wrapped in a one-element set; roomId is not sent and only reaches
        // the callback.
        params.put("file_id", setOf(fileId))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_file",
                params,
                FileInfoCallback(continuation, this, fileId, roomId)
            )
        }
    }

    override suspend fun setReaction(
        roomId: Long,
        messageId: String,
        reactionType: String
    ): Result<Unit> {
        val params = CwAPIParams<String, Any?>(3)
        params.put("room_id", roomId)
        params.put("message_id", messageId)
        // The reaction type is sent as a one-element list; unsetReaction below sends no type at
        // all.
        params.put("reaction_type", listOf(reactionType))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("set_reaction", params, SetReactionCallback(continuation))
        }
    }

    override suspend fun getFtuxStatus(): Result<FtuxStatusResponse> {
        // `it` is the continuation; the command takes no arguments.
        return suspendCancellableCoroutine {
            (api as CwAPIImpl).client.sendRequest("get_ftux_status", null, FtuxStatusCallback(it, this))
        }
    }

    /**
     * The callback resumes with a Boolean; failures and cancellation become a failed Result
     * through runCatching.
     */
    override suspend fun setRoomMuteSetting(roomId: Long, enable: Boolean): Result<Boolean> {
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                val params = CwAPIParams<String, Any?>(2)
                params.put("rid", roomId)
                params.put("mute", enable)
                (api as CwAPIImpl).client.sendRequest("update_mute_setting", params, RoomMuteSettingCallback(continuation))
            }
        }
    }
    //endregion

    //region Survey, room permission, live start, mail setting, limitation and subscriptions
    // Each call suspends until the callback resumes con; a callback that never resumes it leaves
    // the caller suspended.
    override suspend fun getFtuxSurveyQuestion(lang: String) = suspendCancellableCoroutine<Result<UsageSurveyQuestionResponse>> { con ->
        val params = CwAPIParams<String, Any?>(1).apply {
            put("lang", lang)
        }

        val callback = FtuxSurveyQuestionCallback(con, this)
        (api as CwAPIImpl).client.sendRequest("get_ftux_survey_question", params, callback)
    }

    override suspend fun setRoomPermission(roomId: Long, permission: RoomPermission) = runCatching {
        suspendCancellableCoroutine<RoomPermission> { con ->

            val params = CwAPIParams<String, Any?>(5).apply {
                put("rid", roomId)
                // Each boolean permission is sent as the integer 1 or 0, so a permission with only
                // allowSendMessage true sends 0, 0, 0 and 1. The callback resumes with a
                // RoomPermission.
                put("allow_see_member", if (permission.allowSeeMember) 1 else 0)
                put("allow_upload_file", if (permission.allowUploadFile) 1 else 0)
                put("allow_add_task", if (permission.allowAddTask) 1 else 0)
                put("allow_send_message", if (permission.allowSendMessage) 1 else 0)
            }
            val callback = RoomPermissionCallback(con)
            (api as CwAPIImpl).client.sendRequest("update_room_priv_setting", params, callback)
        }
    }

    /**
     * The callback must resume with a Result, as there is no runCatching around this call.
     */
    override suspend fun getInvitationLinkInfo(linkCode: String) = suspendCancellableCoroutine<Result<InvitationLink>> { con ->
        val params = CwAPIParams<String, Any?>(1).apply {
            put("link_code", linkCode)
        }

        val callback = InvitationLinkInfoCallback(con, this)
        (api as CwAPIImpl).client.sendRequest("get_invitation_link_info", params, callback)
    }

    override suspend fun startPelnorelLive(roomId: Long, aidList: List<Long>, isNewLive: Boolean) = runCatching {
        suspendCancellableCoroutine<CwLiveStart> { con ->
            val params = CwAPIParams<String, Any?>(1).apply {
                // isNewLive is not sent; it is handed to StartPelnorelLiveCallback only.
                put("rid", roomId)
                put("aid_list", aidList)
                put("v", "ag")
            }
            val callback = StartPelnorelLiveCallback(con, isNewLive)
            (api as CwAPIImpl).client.sendRequest("start_live", params, callback)
        }
    }

    /**
     * The same "get_setting" command is part of getProfile's batch; here it is sent alone with
     * null params.
     */
    override suspend fun getMailNotificationSetting() = suspendCancellableCoroutine<Result<Boolean>> { con ->
        val callback = MailNotificationSettingCallback(con, this)
        (api as CwAPIImpl).client.sendRequest("get_setting", null, callback)
    }

    /**
     * The callback resumes with Unit; failures and cancellation become a failed Result through
     * runCatching.
     */
    override suspend fun stickRoom(roomId: Long, stick: Boolean) = runCatching {
        suspendCancellableCoroutine<Unit> { con ->
            val params = CwAPIParams<String, Any?>(2).apply {
                put("room_id", roomId)
                put("stick", if (stick) "0" else "1")
            }
            val callback = StickRoomCallback(con)
            (api as CwAPIImpl).client.sendRequest("stick_room", params, callback)
        }
    }

    override suspend fun getMessageLimitation() = suspendCancellableCoroutine<Result<MessageLimitationData>> { con ->
        val params = CwAPIParams<String, Any?>(1)
        val callback = MessageLimitationCallback(con)

        (api as CwAPIImpl).client.sendRequest("get_message_limitation_info", params, callback)
    }

    /**
     * The callback resumes with a String.
     */
    override suspend fun stopCallPushSubscription(subscriptionId: String) = runCatching {
        suspendCancellableCoroutine<String> { con ->

            val params = CwAPIParams<String, Any?>(1).apply {
                put("subscription_id", subscriptionId)
            }

            val callback = StopCallPushSubscriptionCallback(con)

            (api as CwAPIImpl).client.sendRequest("stop_voip_push_notification", params, callback)
        }
    }

    /**
     * Asks for several rooms in one "get_room_info" call. With roomIds {"12", "34"} the request
     * holds i = {"12": opts, "34": opts}, t = {"12": "1", "34": "1"}, and p, m and d each equal to
     * ["12", "34"]. An empty set still sends the request, with every container empty.
     */
    override suspend fun getMultipleRoomsInfo(
        roomIds: Set<String>,
        accountId: Long
    ) =
        suspendCancellableCoroutine<Result<Set<Room>>> { con ->
            val params = CwAPIParams<String, Any?>(5)

            // Grows as entries are added; every room id points at the same options map.
            val roomInfoArg = ArrayMap<String, ArrayMap<String, String>>(0)

            // one options map shared by every room
            val roomInfoOptions = ArrayMap<String, String>(3).apply {
                put("c", "0")
                put("u", "20")
                put("l", "0")
            }

            // The set is copied once, so the three lists and both maps all follow the same room
            // order.
            val orderedRoomIdList = ArrayList(roomIds)
            orderedRoomIdList.forEach {
                roomInfoArg[it] = roomInfoOptions
            }

            // Named "tarin" in the code; each room id is mapped to the text "1".
            val tarin = ArrayMap<String, String>(0)

            orderedRoomIdList.forEach {
                tarin[it] = "1"
            }

            // The same list object is put under "p", "m" and "d".
            params.put("i", roomInfoArg)
            params.put("t", tarin)
            params.put("p", orderedRoomIdList)
            params.put("m", orderedRoomIdList)
            params.put("d", orderedRoomIdList)

            // The account id and the service go to the callback, which resumes with the set of
            // rooms.
            val callback = GetMultipleRoomsInfoCallback(accountId, this@ApiServiceImpl, con)
            (api as CwAPIImpl).client.sendRequest("get_room_info", params, callback)
        }

    /**
     * The callback resumes with a String; failures and cancellation become a failed Result through
     * runCatching.
     */
    override suspend fun stopMobilePushSubscription(deviceId: String) = runCatching {
        suspendCancellableCoroutine<String> { con ->

            val params = CwAPIParams<String, Any?>(1).apply {
                put("device_id", deviceId)
            }

            val callback = StopMobilePushSubscriptionCallback(con)

            (api as CwAPIImpl).client.sendRequest("stop_mobile_push_notification", params, callback)
        }
    }

    override suspend fun getMyTasks() = suspendCancellableCoroutine<Result<MyTaskResponse>> { con ->
        val params = CwAPIParams<String, Any?>(1)
        // Three "load_my_task" commands in a fixed order: my/open at index 0, my/done at 1 and
        // assign/open at 2. Code that reads the batch response by position, as parseTaskList does
        // with its index argument, depends on this order.
        val batchParams = ArrayList<ArrayMap<*, *>>(3).apply {
            add(createLoadMyTaskParams("my", "open"))
            add(createLoadMyTaskParams("my", "done"))
            add(createLoadMyTaskParams("assign", "open"))
        }

        // The outer request carries only the batch list.
        params.put("batch", batchParams)

        val callback = GetMyTasksCallback(con, this)

        (api as CwAPIImpl).client.sendRequest("batch_request", params, callback)
    }

    /**
     * Not wrapped in runCatching; SyncCallPushSubscriptionCallback must resume with a Result.
     */
    override suspend fun syncCallPushSubscription(
        accounts: List<Long>,
        uuid: String,
        token: String
    ) = suspendCancellableCoroutine<Result<Unit>> { con ->

        val params = CwAPIParams<String, Any?>(5).apply {
            put("continue_account_id_list", accounts)
            put("application_id", "YOUR_APPLICATION_ID")
            put("platform_type", "Android_FCM")
            put("client_id", uuid)
            put("notification_token", token)
        }

        val callback = SyncCallPushSubscriptionCallback(con)

        (api as CwAPIImpl).client.sendRequest("sync_call_push_subscription", params, callback)
    }
    //endregion

    //region Push subscription sync, privacy policy, tasks, profile, reactions and room updates
    override suspend fun syncMobilePushSubscription(
        accounts: List<Long>,
        uuid: String,
        pushToken: String
    ): Result<Unit> {
        // Unlike syncCallPushSubscription, no application or platform identifier is sent.
        val params = CwAPIParams<String, Any?>(3)
        params.put("continue_account_id_list", accounts)
        params.put("client_id", uuid)
        params.put("notification_token", pushToken)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("sync_mobile_push_subscription", params, SyncMobilePushSubscriptionCallback(continuation))
        }
    }

    override suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatusResponse> {
        val params = CwAPIParams<String, Any?>(1)
        // A fixed "confirm_only" policy type is always sent.
        params.put("client_privacy_policy_type", "confirm_only")
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("get_privacy_policy_status", params, GetPrivacyPolicyStatusCallback(continuation))
        }
    }

    /**
     * The target state is sent as a Boolean under "to".
     */
    override suspend fun toggleTask(taskId: String, to: Boolean): Result<Unit> {
        val params = CwAPIParams<String, Any?>(1)
        params.put("task_id", taskId)
        params.put("to", to)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("check_task", params, ToggleTaskCallback(continuation))
        }
    }

    override suspend fun getProfile(user: User): Result<Profile> {
        // Account details, common organization info, settings and uneditable profile items
        // are fetched together in one batch request
        val detailAccountInfo = ArrayMap<String, Any>(2)
        detailAccountInfo.put("cmd", "get_detail_account_info")
        val detailAccountInfoParams = ArrayMap<String, Any>(2)
        // This detail request asks for private settings, unlike getDetailAccountInfoByUserId.
        detailAccountInfoParams.put("aid", user.userId)
        detailAccountInfoParams.put("get_priv_setting", true)
        detailAccountInfo.put("params", detailAccountInfoParams)
        val commonOrganizationInfo = ArrayMap<String, Any>(2)
        commonOrganizationInfo.put("cmd", "get_common_organization_info")
        commonOrganizationInfo.put("params", ArrayMap<String, Any>(0))
        val setting = ArrayMap<String, Any>(2)
        setting.put("cmd", "get_setting")
        setting.put("params", ArrayMap<String, Any>(0))
        val uneditableProfileItems = ArrayMap<String, Any>(2)
        uneditableProfileItems.put("cmd", "get_uneditable_profile_items")
        uneditableProfileItems.put("params", ArrayMap<String, Any>(0))
        val params = CwAPIParams<String, Any?>(1)
        // The batch keeps this order: account details, common organization info, settings,
        // uneditable items. The three commands without arguments carry an empty map rather than
        // null.
        params.put("batch", listOf(detailAccountInfo, commonOrganizationInfo, setting, uneditableProfileItems))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("batch_request", params, GetProfileBatchCallback(continuation, this))
        }
    }

    /**
     * Only the room and message are sent, so no reaction type is named.
     */
    override suspend fun unsetReaction(roomId: Long, messageId: String): Result<Unit> {
        val params = CwAPIParams<String, Any?>(2)
        params.put("room_id", roomId)
        params.put("message_id", messageId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("unset_reaction", params, UnsetReactionCallback(continuation))
        }
    }

    /**
     * Same command as getDevicePushNotificationSetting, but this callback resumes with the
     * repository's PushNotificationSettingResponse.
     */
    override suspend fun getPushNotificationSetting(deviceId: String): Result<PushNotificationSettingResponse> {
        val params = CwAPIParams<String, Any?>(1)
        params.put("device_id", deviceId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_mobile_push_device_notification_setting",
                params,
                PushNotificationSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun updateProfile(profile: Profile): Result<Unit> {
        // All 32 fields are sent on every call, each shown value next to its "_priv" scope value,
        // so whatever the Profile holds is submitted. allowSearch is sent as the text "1" or "0",
        // and organizationType as its label.
        val params = CwAPIParams<String, Any?>(32)
        params.put("name", profile.name)
        params.put("allow_search", if (profile.allowSearch) "1" else "0")
        params.put("cwid", profile.pelnorelId)
        params.put("introduction", profile.introduction)
        params.put("introduction_priv", profile.introductionScope.value)
        params.put("facebook", profile.facebook)
        params.put("facebook_priv", profile.facebookScope.value)
        params.put("twitter", profile.twitter)
        params.put("twitter_priv", profile.twitterScope.value)
        params.put("skype", profile.skype)
        params.put("skype_priv", profile.skypeScope.value)
        params.put("orgname", profile.organizationName)
        params.put("orgname_priv", profile.organizationNameScope.value)
        params.put("orgname_type", profile.organizationType.label)
        params.put("department", profile.department)
        params.put("department_priv", profile.departmentScope.value)
        params.put("title", profile.title)
        params.put("title_priv", profile.titleScope.value)
        params.put("address", profile.address)
        params.put("address_priv", profile.addressScope.value)
        params.put("url", profile.url)
        params.put("url_priv", profile.urlScope.value)
        params.put("email", profile.email)
        params.put("email_priv", profile.emailScope.value)
        params.put("tel_organization", profile.telOrganization)
        params.put("tel_organization_priv", profile.telOrganizationScope.value)
        params.put("tel_extension", profile.telExtension)
        params.put("tel_extension_priv", profile.telExtensionScope.value)
        params.put("tel_mobile", profile.telMobile)
        params.put("tel_mobile_priv", profile.telMobileScope.value)
        params.put("avatar_priv", profile.avatarScope.value)
        // Avatar and cover send only their scope here; the images go through setProfileAvatar and
        // setProfileCover.
        params.put("cover_priv", profile.coverScope.value)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("send_profile_setting", params, UpdateProfileCallback(continuation))
        }
    }

    override suspend fun getPushNotificationTriggerSettingByGroupChat(
        roomId: Long,
        deviceId: String
    ): Result<PushNotificationTrigger> {
        // Checked before suspending, so a non-positive room id returns a failure with no request;
        // the setter version checks inside the suspension instead.
        if (roomId <= 0) {
            return Result.failure(Exception("Room ID is required positive number"))
        }
        val params = CwAPIParams<String, Any?>(2)
        params.put("device_id", deviceId)
        params.put("room_id", roomId)
        // The device id and room id are passed to the callback as well as sent.
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                (api as CwAPIImpl).client.sendRequest(
                    "get_mobile_push_device_notification_setting_by_room",
                    params, PushNotificationTriggerSettingCallback(continuation, deviceId, roomId)
                )
            }
        }
    }

    override suspend fun updateRoom(
        roomId: Long,
        name: String,
        description: String,
        role: Map<String, Any?>,
        icon: RoomInfoIcon
    ): Result<Unit> {
        val params = CwAPIParams<String, Any?>(6)
        params.put("room_id", roomId)
        params.put("name", name)
        params.put("description", description)
        params.put("role", role)
        // The icon keys depend on the icon kind; the request always has room_id, name, description
        // and role.
        when (icon) {
            is RoomInfoIcon.PresetIcon -> {
                // A null or blank preset name adds no icon keys at all, so only name, description
                // and role go with the room id.
                if (!icon.iconName.isNullOrBlank()) {
                    params.put("icon_type", "preset")
                    params.put("preset", icon.iconName)
                }
            }
            is RoomInfoIcon.FileIcon -> {
                // The File object itself is put into the params; updateRoom below is told it
                // carries a file only in this case.
                params.put("icon_type", "upload")
                params.put("icon", icon.iconFile)
            }
        }
        // Calls updateRoom through the CwAPI interface; the Boolean is true only for a FileIcon.
        return suspendCancellableCoroutine { continuation ->
            api.updateRoom(
                params, icon is RoomInfoIcon.FileIcon,
                UpdateRoomCallback(continuation)
            )
        }
    }

    /**
     * The callback receives the service; failures and cancellation become a failed Result through
     * runCatching.
     */
    override suspend fun getReactionTypes(): Result<ReactionTypesResponse> {
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                (api as CwAPIImpl).client.sendRequest("get_reaction_types", null, ReactionTypesCallback(continuation, this))
            }
        }
    }

    override suspend fun updateRoomDescription(roomId: Long, description: String): Result<Unit> {
        val params = CwAPIParams<String, Any?>(2)
        params.put("room_id", roomId)
        params.put("description", description)
        // Only the description changes here, so the file flag is false; the room id and service
        // also go to the callback.
        return suspendCancellableCoroutine { continuation ->
            api.updateRoom(params, false, UpdateRoomDescriptionCallback(roomId, this, continuation))
        }
    }
    //endregion

    //region User growth, users, room info, joining and leaving, bookmarks and contacts
    /**
     * The command is sent with null params.
     */
    override suspend fun getUserGrowth(): Result<UserGrowthResponse> =
        suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.sendRequest("get_user_growth", null, UserGrowthCallback(cont, this))
        }

    override suspend fun getUsersById(aids: Set<Long>): Result<List<UserResponse>> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1)
            // The set is turned into a list in its iteration order; an empty set still sends an
            // empty "aid" list.
            params["aid"] = aids.toList()
            (api as CwAPIImpl).client.sendRequest("get_account_info", params, UsersByIdCallback(cont, this))
        }

    override suspend fun getRoomInfoForRoom(
        room: Room,
        selfAccountId: Long,
        selfName: String,
        isConstructInitializeRequestParam: Boolean
    ): Result<ApiService.RoomInfo> {
        // Builds a one-room form of the request in getMultipleRoomsInfo. For room 42 with
        // maxMessageId 1000 and selfName "me", "i" becomes {"42": {"c": "1000", "u": "me", "l":
        // "0"}} and t, p, m and d all name "42".
        val roomId = room.roomId.toString()
        val params = CwAPIParams<String, Any?>(1)
        params.putAll(
            mapOf(
                "i" to mapOf(roomId to mapOf("c" to room.maxMessageId.toString(), "u" to selfName, "l" to "0")),
                "t" to mapOf(roomId to "1"),
                "p" to listOf(roomId),
                "m" to listOf(roomId),
                "d" to listOf(roomId)
            )
        )
        // "bookmark" is added only when isConstructInitializeRequestParam is false, the same rule
        // jumpMessage follows.
        if (!isConstructInitializeRequestParam) {
            params["bookmark"] = listOf(roomId)
        }
        return runCatching {
            suspendCancellableCoroutine { cont ->
                // The room is updated from its entry in the response, keyed by the room id.
                (api as CwAPIImpl).client.sendRequest("get_room_info", params, RoomDetailCallback(cont, roomId, room, selfAccountId, this))
            }
        }
    }

    override suspend fun getRoomInfo(roomId: Long, accountId: Long): Result<Room> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(5)
            val roomIdString = roomId.toString()
            // Unlike getRoomInfoForRoom, "c" and "u" are both "0" and the room maps to "0" under
            // "t".
            params.putAll(
                mapOf(
                    "i" to mapOf(roomIdString to mapOf("c" to "0", "u" to "0", "l" to "0")),
                    "t" to mapOf(roomIdString to "0"),
                    "p" to listOf(roomIdString),
                    "m" to listOf(roomIdString),
                    "d" to listOf(roomIdString)
                )
            )
            (api as CwAPIImpl).client.sendRequest("get_room_info", params, RoomInfoCallback(accountId, this, cont))
        }
    }

    /**
     * The callback resumes with a Result holding a Boolean.
     */
    override suspend fun joinPublicRoom(roomId: Long): Result<Boolean> {
        val params = CwAPIParams<String, Any?>(1)
        params["rid"] = roomId
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.sendRequest("join_public_room", params, JoinPublicRoomCallback(cont))
        }
    }

    /**
     * Not wrapped in runCatching; LeaveRoomCallback must resume with a Result.
     */
    override suspend fun leaveFromRoom(roomId: Long): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1)
            params["room_id"] = roomId
            (api as CwAPIImpl).client.sendRequest("leave_room", params, LeaveRoomCallback(cont))
        }

    /**
     * The callback resumes with Unit; failures and cancellation become a failed Result through
     * runCatching.
     */
    override suspend fun addBookmark(roomId: Long, messageId: String): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1)
            params["room_id"] = roomId
            params["message_id"] = messageId
            (api as CwAPIImpl).client.sendRequest("add_bookmark", params, AddBookmarkCallback(cont))
        }
    }

    override suspend fun acceptContact(contactRequestAccountId: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1)
            // A single account id is sent as a one-element list under "a".
            params["a"] = listOf(contactRequestAccountId)
            (api as CwAPIImpl).client.sendRequest("accept_contact_request", params, AcceptContactCallback(cont))
        }
    }

    override suspend fun acceptRequestToGroupChat(
        roomId: Long,
        accountIds: List<Long>,
        role: String
    ): Result<Unit> {
        // One "accept_join_room" command per account, sent together as a batch
        val requests = HashSet<ArrayMap<String, Any>>()
        // An empty accountIds list still sends a batch_request, with an empty batch.
        for (accountId in accountIds) {
            val params = CwAPIParams<String, Any>(3)
            params["rid"] = roomId
            params["aid"] = accountId
            // Every account gets the same role.
            params["role"] = role
            val request = ArrayMap<String, Any>(2)
            request["cmd"] = "accept_join_room"
            request["params"] = params
            requests.add(request)
        }
        return runCatching {
            suspendCancellableCoroutine { cont ->
                val params = CwAPIParams<String, Any?>(1)
                // The batch is copied from a HashSet, so command order follows the set's iteration
                // order rather than accountIds. Success for the whole batch gives Unit; per-account
                // outcomes in the response are not read.
                params["batch"] = ArrayList(requests)
                (api as CwAPIImpl).client.sendRequest("batch_request", params, AcceptRequestToGroupChatCallback(cont))
            }
        }
    }

    override suspend fun inviteContact(emails: List<String>): Result<InviteContactResult> {
        val params = CwAPIParams<String, Any?>(1)
        // The email list is sent under "e" as given; the service goes to the callback, which
        // resumes with an InviteContactResult.
        params["e"] = emails
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.sendRequest("invite_contact", params, InviteContactCallback(cont, this))
        }
    }

    override suspend fun jumpMessage(
        room: Room,
        messageId: String,
        isConstructInitializeRequestParam: Boolean
    ): Result<ApiService.RoomInfo> {
        val params = CwAPIParams<String, Any?>(1)
        params["room_id"] = room.roomId
        params["message_id"] = messageId
        // File, task and description data are always asked for with the flag 1.
        params["file"] = 1
        params["task"] = 1
        params["desc"] = 1
        // Bookmarks are asked for only outside the initializing case, matching getRoomInfoForRoom.
        if (!isConstructInitializeRequestParam) {
            params["bookmark"] = 1
        }
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.sendRequest("jump_message", params, JumpMessageCallback(cont, room, this))
        }
    }

    /**
     * Asks for bookmarks newer than createdAt, which is sent under "after".
     */
    override suspend fun loadMyLatestBookmarkMessages(createdAt: Long): Result<BookmarkListResponse> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1)
            params["after"] = createdAt
            (api as CwAPIImpl).client.sendRequest("load_my_bookmark_messages", params, LoadMyLatestBookmarkMessagesCallback(cont, this))
        }
    //endregion

    //region Tasks, bookmarks, chats, maintenance and downloads
    override suspend fun addTask(
        roomId: Long,
        task: String,
        assign: List<Number>,
        limitTime: Long,
        limit: String?
    ) = runCatching {
        suspendCancellableCoroutine<Unit> {
            val params = CwAPIParams<String, Any?>(5)
            params["room_id"] = roomId
            params["task"] = task
            params["assign"] = assign
            limit?.let { limit -> params["limit_type"] = limit }
            // A zero limitTime leaves "task_limit" out, while editTask sends 0; otherwise
            // milliseconds are truncated to seconds, so 3_600_500 becomes 3600. A null limit
            // leaves out "limit_type".
            if (limitTime != 0L) {
                // タスクの限期は秒指定(millを秒に変換する)
                params["task_limit"] = limitTime / 1000
            }

            (api as CwAPIImpl).client.sendRequest("add_task", params, AddTaskCallback(it))
        }
    }

    override suspend fun loadMyOldBookmarkMessages(startKey: String?): Result<BookmarkListResponse> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).client.sendRequest(
                "load_my_bookmark_messages",
                CwAPIParams<String, Any?>(1).apply {
                    // start_key is put even when null; loadMyLatestBookmarkMessages uses "after"
                    // on the same command instead.
                    put("start_key", startKey)
                },
                LoadMyOldBookmarkMessagesCallback(it, this)
            )
        }

    override suspend fun cancelContactRequest(aid: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine {
            CwAPIParams<String, Any?>(1).apply {
                // The account id is sent as text here, while rejectContact sends it as a Long.
                put("aid", aid.toString())
            }.let { params ->
                (api as CwAPIImpl).client.sendRequest("cancel_contact_request", params, CancelContactRequestCallback(it))
            }
        }
    }

    override suspend fun loadMyUnbrowsableBookmarkMessages(): Result<UnbrowsableBookmarkResponse> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).client.sendRequest(
                "load_my_unbrowsable_bookmark_messages",
                null,
                LoadMyUnbrowsableBookmarkMessagesCallback(it, this)
            )
        }

    /**
     * The callback resumes with a Long; failures and cancellation become a failed Result through
     * runCatching.
     */
    override suspend fun changeReadChat(roomId: Long, readToID: String?, isUnRead: Boolean): Result<Long> = runCatching {
        suspendCancellableCoroutine {
            val params = CwAPIParams<String, Any?>(3)
            params["room_id"] = roomId
            params["last_chat_id"] = readToID
            // The unread flag becomes 1 or 0; readToID may be null and is put as is.
            params["unread"] = if (isUnRead) 1 else 0
            (api as CwAPIImpl).client.sendRequest("read", params, ChangeReadChatCallback(it))
        }
    }

    /**
     * toId is sent as "last_chat_id", and the room id goes to the callback too.
     */
    override suspend fun loadNewChats(roomId: Long, toId: String?): Result<MessageMap> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).client.sendRequest(
                "load_chat",
                CwAPIParams<String, Any?>(2).apply {
                    put("room_id", roomId)
                    put("last_chat_id", toId)
                },
                LoadNewChatsCallback(roomId, it)
            )
        }

    /**
     * The callback may resume with null, so the Result holds a nullable Boolean.
     */
    override suspend fun checkExternalContactLimit(accountId: Long): Result<Boolean?> = runCatching {
        suspendCancellableCoroutine {
            CwAPIParams<String, Any?>(1).apply {
                put("account_id", accountId)
            }.let { params ->
                (api as CwAPIImpl).client.sendRequest("check_external_contact_limit", params, CheckExternalContactLimitCallback(it))
            }
        }
    }

    override suspend fun loadOldChats(roomId: Long, fromId: String?) =
        suspendCancellableCoroutine<Result<ChatListResponse>> {
            // The request is sent from inside apply, where `this` is the params map, so that map
            // is what gets sent and the service has to be named as this@ApiServiceImpl.
            CwAPIParams<String, Any?>(2).apply {
                put("room_id", roomId)
                put("first_chat_id", fromId)
                (api as CwAPIImpl).client.sendRequest("load_old_chat", this, LoadOldChatsCallback(it, this@ApiServiceImpl))
            }
        }

    /**
     * Uses the client's own checkMaintenance call with false rather than sendRequest.
     */
    override suspend fun checkMaintenance() = runCatching {
        suspendCancellableCoroutine<CheckMaintenance> {
            (api as CwAPIImpl).client.checkMaintenance(CheckMaintenanceCallback(it), false)
        }
    }

    override suspend fun migratePushNotificationSetting(
        currentDeviceNotificationSetting: PushNotificationSetting,
        selectDeviceId: String
    ): Result<PushNotificationSetting> {
        // A blank id such as "" or "   " fails before any request.
        if (selectDeviceId.isBlank()) {
            return Result.failure(IllegalArgumentException("Selected device id is empty"))
        }
        return suspendCancellableCoroutine {
            CwAPIParams<String, Any?>(2).apply {
                // The current device id comes from the given setting, and the whole setting also
                // goes to the callback.
                put("device_id", currentDeviceNotificationSetting.deviceId)
                put("select_device_id", selectDeviceId)
            }.let { params ->
                (api as CwAPIImpl).client.sendRequest("migrate_mobile_push_device_notification_setting", params, MigratePushNotificationSettingCallback(it, currentDeviceNotificationSetting))
            }
        }
    }

    /**
     * Inside let, `it` is the params map and the continuation is named coroutine.
     */
    override suspend fun completeFtuxStep(stepKey: String) = runCatching {
        suspendCancellableCoroutine<Unit> { coroutine ->
            CwAPIParams<String, Any?>(1).apply {
                put("step_key", stepKey)
            }.let {
                (api as CwAPIImpl).client.sendRequest("complete_ftux_step", it, CompleteFtuxStepCallback(coroutine))
            }
        }
    }

    override suspend fun mobileDownloadFileInfo(
        fileId: Long,
        contentType: String?,
        isCloudStorage: Boolean
    ) = runCatching {
        suspendCancellableCoroutine<CwFile.PreSignedUrl> {
            CwAPIParams<String, Any?>(3).apply {
                put("file_id", fileId)
                // Cloud storage sends download 0 and anything else sends 1; contentType may be
                // null and is put as is.
                put("download", if (isCloudStorage) 0 else 1)
                put("content_type", contentType)
            }.let { params ->
                (api as CwAPIImpl).client.sendRequest("mobile_download_file_info", params, MobileDownloadFileInfoResponseHandler(it, this))
            }
        }
    }
    //endregion

    //region One-time events, uploads, privacy policy, live calls, subscriptions, rooms and contacts
    override suspend fun completeOneTimeEvent(eventKey: String, platform: String): Result<Unit> = runCatching {
        // The callback resumes with Unit; failures and cancellation become a failed Result through
        // runCatching.
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("event_key", eventKey)
                put("platform", platform)
            }
            (api as CwAPIImpl).client.sendRequest("complete_one_time_event", params, CompleteOneTimeEventCallback(cont))
        }
    }

    override suspend fun preUploadFiles(roomId: Long, files: List<MediaFile>): Result<List<Pair<MediaFile, JsonObject>>> = runCatching {
        suspendCancellableCoroutine { cont ->
            val fileArr = ArrayList<Map<String, Any>>(files.size)
            // Each file becomes a map of size, name and key, in list order; an empty list sends an
            // empty "list".
            files.forEach { file ->
                val map = ArrayMap<String, Any>(3)
                map["size"] = file.size
                map["name"] = file.name
                // The file name is used as the key as well.
                map["key"] = file.name
                fileArr.add(map)
            }

            // The original files go to the handler, which resumes with each MediaFile paired to a
            // JsonObject.
            val params = CwAPIParams<String, Any?>(2).apply {
                put("room_id", roomId)
                put("list", fileArr)
            }
            (api as CwAPIImpl).client.sendRequest("get_upload_file_info_sig_v4", params, PreUploadFilesResponseHandler(cont, files))
        }
    }

    override suspend fun confirmPrivacyPolicy(version: String): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("version", version)
            }
            (api as CwAPIImpl).client.sendRequest("confirm_privacy_policy", params, ConfirmPrivacyPolicyResponseHandler(cont))
        }
    }

    override suspend fun receivePelnorelLiveCall(scopeId: String): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("scope_id", scopeId)
            }
            (api as CwAPIImpl).client.sendRequest("receive_live_call", params, ReceivePelnorelLiveCallResponseHandler(cont))
        }
    }

    override suspend fun createCallPushSubscription(uuid: String, token: String): Result<CreateCallPushSubscription> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(4).apply {
                // Fixed application and platform identifiers are sent with the client id and
                // token.
                put("application_id", "jp.ecstudio.chatworkandroid")
                put("platform_type", "Android_FCM")
                put("client_id", uuid)
                put("notification_token", token)
            }
            (api as CwAPIImpl).client.sendRequest("create_call_push_subscription", params, CreateCallPushSubscriptionResponseHandler(cont))
        }
    }

    override suspend fun rejectContact(aid: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("aid", aid)
            }
            (api as CwAPIImpl).client.sendRequest("reject_contact_request", params, RejectContactResponseHandler(cont))
        }
    }

    override suspend fun createMobilePushSubscription(uuid: String, pushToken: String, deviceId: String?): Result<CreateMobilePushSubscription> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(7).apply {
                // Same fixed identifiers as createCallPushSubscription, plus device information.
                put("application_id", "jp.ecstudio.chatworkandroid")
                put("platform_type", "Android_FCM")
                put("client_id", uuid)
                put("notification_token", pushToken)
                // The system default zone id's text is sent, such as "Europe/Paris".
                put("timezone", ZoneId.systemDefault().toString())
                // The device model name as reported by the platform.
                put("device_name", Build.MODEL)
                // "device_id" is sent only when one is given.
                deviceId?.let { put("device_id", it) }
            }
            (api as CwAPIImpl).client.sendRequest("create_mobile_push_subscription", params, CreateMobilePushSubscriptionResponseHandler(cont))
        }
    }

    override suspend fun rejectRequestToGroupChat(roomId: Long, accountIds: List<Number>): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val cmdSet = HashSet<Map<String, Any>>().apply {
                for (aid in accountIds) {
                    // Any Number is narrowed with toLong, so 12 and 12.0 both send 12.
                    val longAid = aid.toLong()
                    this.add(
                        arrayMapOf(
                            Pair(
                                "cmd",
                                "reject_join_room"
                            ),
                            Pair(
                                "params",
                                (
                                    CwAPIParams<String, Any>(
                                        2
                                    ).apply {
                                        this.put("rid", roomId)
                                        this.put("aid", longAid)
                                    }
                                    ) as Map<String, Any>
                                )
                        )
                    )
                }
            }

            val params = CwAPIParams<String, Any?>(1).apply {
                // The set is copied into a list for the request; an empty accountIds list sends an
                // empty batch.
                put("batch", ArrayList(cmdSet))
            }

            (api as CwAPIImpl).client.sendRequest("batch_request", params, RejectRequestToGroupChatResponseHandler(cont))
        }
    }

    /**
     * The icon File goes into the params and addRoom is told a file is attached.
     */
    override suspend fun createRoom(name: String, description: String, icon: File, role: Map<String, Any>): Result<Long> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(7).apply {
                put("name", name)
                put("description", description)
                put("icon", icon)
                put("role", role)
                // Public, room version and join-acceptance values are fixed here, not taken from
                // the arguments.
                put("public", 1)
                put("add_room_version", 2)
                put("join_need_accept", 1)
            }
            // Uses the CwAPI interface without a cast; the handler resumes with the new room's id.
            api.addRoom(params, true, CreateRoomResponseHandler(cont))
        }
    }

    override suspend fun removeFile(fileId: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("file_id", fileId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_file", params, RemoveFileResponseHandler(cont))
        }
    }

    /**
     * Same fixed values as createRoom, but with a preset icon name and no file.
     */
    override suspend fun createRoomPreSetIcon(name: String, description: String, preset: String, role: Map<String, Any>): Result<Long> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(8).apply {
                put("name", name)
                put("description", description)
                put("icon_type", "preset")
                put("preset", preset)
                put("role", role)
                put("public", 1)
                put("add_room_version", 2)
                put("join_need_accept", 1)
            }
            // The false flag marks that no file is attached.
            api.addRoom(params, false, CreateRoomPreSetIconResponseHandler(cont))
        }
    }

    override suspend fun requestContact(aid: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any?>(1).apply {
                // The account id is sent as text inside a one-element list under "a".
                put("a", mutableListOf(aid.toString()))
            }
            (api as CwAPIImpl).client.sendRequest("request_contact", params, RequestContactResponseHandler(cont))
        }
    }
    //endregion

    //region Deletions, direct chats, room settings, searches, chats and contact suggestions
    // Every request here hands its continuation to a callback, and that callback must resume it
    // exactly once, because a second resume on a continuation throws.
    override suspend fun deleteBookmark(roomId: Long, messageId: String): Result<Unit> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("room_id", roomId)
                put("message_id", messageId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_bookmark", params, ApiServiceImplDeleteBookmarkCallback(continuation))
        }
    }

    override suspend fun requestStartDirectChat(
        accountId: Long,
        stick: Boolean
    ): Result<Long> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(2).apply {
                put("aid", accountId)
                // The stick flag becomes 1 or 0, and the handler resumes with a Long.
                put("stick", if (stick) 1 else 0)
            }
            (api as CwAPIImpl).client.sendRequest("request_start_direct_chat", params, RequestStartDirectChatResponseHandler(continuation))
        }
    }

    override suspend fun deleteChat(chat: Chat): Result<Unit> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(2).apply {
                // The chat's messageId is sent as "chat_id".
                put("chat_id", chat.messageId)
                put("room_id", chat.roomId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_chat", params, ApiServiceImplDeleteChatCallback(continuation))
        }
    }

    override suspend fun saveRoomSetting(
        roomId: Long,
        description: String,
        linkCode: String,
        isPublic: Boolean,
        allowAutomaticApproval: Boolean
    ): Result<Boolean> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(6).apply {
                // "public" is sent as a Boolean here, while createRoom sends 1.
                put("rid", roomId)
                put("public", isPublic)
                put("link_code", linkCode)
                put("public_description", description)
                put("join_need_accept", if (allowAutomaticApproval) 1 else 0)
                // header_delete is always 0.
                put("header_delete", 0)
            }
            (api as CwAPIImpl).client.sendRequest("update_invitation_link_setting", params, SaveRoomSettingCallback(continuation))
        }
    }

    override suspend fun deleteContact(accountId: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("aid", accountId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_contact", params, ApiServiceImplDeleteContactCallback(continuation))
        }
    }

    override suspend fun searchContact(keyword: String): Result<SearchContactResponse> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("q", keyword)
            }
            (api as CwAPIImpl).client.sendRequest("search_contact", params, SearchContactCallback(continuation, this))
        }
    }

    override suspend fun deleteRoom(roomId: Long): Result<Unit> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("room_id", roomId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_room", params, ApiServiceImplDeleteRoomCallback(continuation))
        }
    }

    override suspend fun searchMessage(keyword: String, roomId: Long?): Result<SearchMessageResponse> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                // The keyword is nested under "opt" as "q".
                put("opt", mapOf("q" to keyword))
                // "room_id" is left out when roomId is null.
                roomId?.let { put("room_id", it) }
            }
            (api as CwAPIImpl).client.sendRequest("search_message", params, SearchMessageCallback(continuation, this))
        }
    }

    override suspend fun deleteTask(taskId: String): Result<Unit> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("task_id", taskId)
            }
            (api as CwAPIImpl).client.sendRequest("delete_task", params, ApiServiceImplDeleteTaskCallback(continuation))
        }
    }

    override suspend fun sendChat(
        accountId: Long,
        roomId: Long,
        message: String,
        notify: Boolean,
        shouldOmitNotify: Boolean
    ): Result<Chat> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val text = (messageFormatter as PelnorelMessageFormatterImpl).formatReply(message)
            val params = CwAPIParams<String, Any?>(4).apply {
                put("room_id", roomId)
                put("text", text)
                // last_chat_id is always "0"; the read flag is set from shouldOmitNotify, while
                // notify only reaches the callback.
                put("last_chat_id", "0")
                put("read", shouldOmitNotify)
            }
            val callback = SendChatCallback(continuation, this, roomId, notify, text, accountId)
            (api as CwAPIImpl).client.sendRequest("send_chat", params, callback)
        }
    }

    override suspend fun editChat(
        accountId: Long,
        roomId: Long,
        messageId: String,
        message: String,
        omitNotify: Boolean,
        updateTime: Long
    ): Result<Chat> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val text = (messageFormatter as PelnorelMessageFormatterImpl).formatReply(message)
            val params = CwAPIParams<String, Any?>(5).apply {
                put("room_id", roomId)
                put("edit_id", messageId)
                put("text", text)
                put("last_chat_id", "0")
                // Edits always send read as true.
                put("read", true)
            }
            // The callback gets the raw message rather than the formatted text, along with
            // omitNotify, the account and updateTime, which are not sent.
            val callback = ApiServiceImplEditChatCallback(
                continuation,
                this,
                roomId,
                omitNotify,
                messageId,
                message,
                accountId,
                updateTime
            )
            (api as CwAPIImpl).client.sendRequest("send_chat", params, callback)
        }
    }

    override suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any?>(1).apply {
                put("account_ids", accountIds)
            }
            (api as CwAPIImpl).client.sendRequest("send_ftux_contact_suggest", params, SendContactSuggestRequestCallback(continuation, this))
        }
    }
    //endregion

    //region Sign-up nonce and pre-registration
    /**
     * A failed request or a missing "nonce" is a failure.
     */
    override suspend fun getNonce(): Result<String> = suspendCancellableCoroutine { cont ->
        (api as CwAPIImpl).client.sendRequest("api_publish_oidc_nonce", null) { status, responseJson ->
            val nonce = (responseJson["nonce"] as? JsonPrimitive)?.content
            // A successful status without a "nonce" value, or with a value that is not a
            // primitive, also resumes with the same failure.
            if (status.isNotSuccess || nonce == null) {
                cont.resume(Result.failure(IllegalStateException("Publish nonce is failure")))
            } else {
                cont.resume(Result.success(nonce))
            }
        }
    }

    /**
     * Answers the sign-up page's URL ("url") for the Google id token; a refused token is a
     * PreRegisterByIdTokenException.
     */
    override suspend fun preRegisterByIdToken(token: IdToken): Result<String> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any?>(1).apply {
            put("id_token", token.value)
        }
        (api as CwAPIImpl).client.sendRequest("api_id_token_pre_register", params) { status, responseJson ->
            val url = (responseJson["url"] as? JsonPrimitive)?.content
            // On failure, the event stored under PreRegisterByIdTokenExceptionEvent's class is
            // removed from ApiCallErrorEventBus.events and its exception is used, so each stored
            // event is read at most once; without one, an INVALID_ID_TOKEN exception is built.
            if (status.isNotSuccess || url == null) {
                cont.resume(Result.failure(
                    (ApiCallErrorEventBus.events.remove(PreRegisterByIdTokenException.PreRegisterByIdTokenExceptionEvent::class.java)
                        as? PreRegisterByIdTokenException.PreRegisterByIdTokenExceptionEvent)?.exception
                        ?: PreRegisterByIdTokenException(PreRegisterByIdTokenException.ErrorCode.INVALID_ID_TOKEN)
                ))
            } else {
                cont.resume(Result.success(url))
            }
        }
    }
    //endregion

    internal fun isDirectChatMentionEnabled(): Boolean =
        (userGrowthCacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache
            ?.userGrowthConditionCache?.directChatMentionConditionCache?.isTargetUser == true

    /**
     * Reads responses[index]["result"] and decodes it as a TaskListResponse, returning its tasks'
     * values as a list. An entry that is not an object or has no "result" object gives an empty
     * list; an index outside the array or a decoding error throws.
     */
    internal fun parseTaskList(responses: JsonArray, index: Int) =
        (responses[index] as? JsonObject)?.let { item ->
            (item["result"] as? JsonObject)?.let { result ->
                json.decodeFromString(TaskListResponse.serializer(), result.toString())
                    .tasks.values.toList()
            }
        } ?: arrayListOf()

    /**
     * "0" gives false and any other text gives true, so "24" and "" both count as on. A missing
     * "setting_data" object or "notify_term" value gives a failure, and any exception is caught
     * into a failure.
     */
    internal fun parseNotifyTerm(response: JsonObject): Result<Boolean> = try {
        (response["setting_data"] as? JsonObject)
            ?.let { setting ->
                val notifyTerm = (setting["notify_term"] as? JsonPrimitive)?.content
                // A value that is not a JSON primitive is treated like a missing one.
                if (notifyTerm != null) {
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
     * Missing or unreadable ids and times fall back to 0L, and a missing message id to the empty
     * string, so parsing an item never fails.
     */
    internal fun parseLimitedMessage(item: JsonObject) = LimitedMessage(
        roomId = (item["room_id"] as? JsonPrimitive)?.longOrNull ?: 0L,
        accountId = (item["account_id"] as? JsonPrimitive)?.longOrNull ?: 0L,
        createdAt = (item["created_at"] as? JsonPrimitive)?.longOrNull ?: 0L,
        messageId = ((item["message_id"] as? JsonPrimitive)?.content) ?: ""
    )

    /**
     * Runs with the response object as receiver. A missing "device_id" or "notification_trigger"
     * returns a failure at once, through a return out of the enclosing function; the other parts
     * have defaults.
     */
    internal fun createPushNotificationSettingResult(
        data: JsonObject
    ): Result<ApiService.PushNotificationSettingResponse> = data.run {
        try {
            // A value that is not a JSON primitive counts as missing here.
            val deviceId = (this["device_id"] as? JsonPrimitive)?.content ?: run {
                return Result.failure(IllegalStateException("New device id is empty"))
            }
            val trigger = (this["notification_trigger"] as? JsonPrimitive)?.content ?: run {
                return Result.failure(IllegalStateException("New notification trigger is empty"))
            }
            // Null when "holiday_setting" is absent. Otherwise non-object items are dropped and
            // each flag is true only for a real boolean true, so [{"enabled": true}, "x",
            // {"enabled": "no"}] gives [true, false]. The list length is not checked.
            val holidaySetting = (this["holiday_setting"] as? JsonObject)?.run {
                ApiService.HolidaySetting(
                    (get("enabled") as? JsonPrimitive)?.booleanOrNull == true,
                    (get("setting") as? JsonArray)?.asSequence()?.filter { it is JsonObject }
                        ?.map { it as JsonObject }
                        ?.map { (it["enabled"] as? JsonPrimitive)?.booleanOrNull == true }
                        ?.toList().orEmpty()
                )
            }
            // Null when "off_time_setting" is absent; enabled is true only for a real boolean
            // true.
            val offTimeSetting = (this["off_time_setting"] as? JsonObject)?.run {
                val enabled = (get("enabled") as? JsonPrimitive)?.booleanOrNull == true
                // A missing "setting" object falls back to OffTimeSetting.defaultFrom and
                // defaultTo.
                val (from, to) = (get("setting") as? JsonObject)?.run {
                    // Pads a one-digit hour or minute with a leading zero.
                    val fromText = (this["from"] as? JsonPrimitive)?.content?.split(":")?.let {
                        // Splits on ":", so "9:5" becomes "09:05". Text with no colon makes it[1]
                        // throw, and the outer catch turns that into a failure.
                        val hour = it[0]
                        val minute = it[1]
                        (if (hour.length == 1) "0$hour" else hour) + ":" +
                            (if (minute.length == 1) "0$minute" else minute)
                    } ?: "18:00"
                    // Same padding as "from"; a missing "to" falls back to "09:00", a missing
                    // "from" to "18:00".
                    val toText = (this["to"] as? JsonPrimitive)?.content?.split(":")?.let {
                        val hour = it[0]
                        val minute = it[1]
                        (if (hour.length == 1) "0$hour" else hour) + ":" +
                            (if (minute.length == 1) "0$minute" else minute)
                    } ?: "09:00"
                    // Parsed with the same formatter the setter uses; text that does not fit it
                    // throws and ends in a failure.
                    LocalTime.parse(fromText, com.pelnorel.android.domain.model.OffTimeSetting.offTimeFormat) to
                        LocalTime.parse(toText, com.pelnorel.android.domain.model.OffTimeSetting.offTimeFormat)
                } ?: (com.pelnorel.android.domain.model.OffTimeSetting.defaultFrom to
                    com.pelnorel.android.domain.model.OffTimeSetting.defaultTo)
                ApiService.OffTimeSetting(
                    enabled,
                    from,
                    to
                )
            }
            // False unless the value is a real boolean true.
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
        /**
         * Builds one batch item, for example ("my", "done") gives {"cmd": "load_my_task",
         * "params": {"type": "my", "status": "done", "start": 0, "num": 100}}.
         */
        private fun createLoadMyTaskParams(type: String, status: String) = ArrayMap<String, Any>(2).apply {
            put("cmd", "load_my_task")
            put(
                "params",
                ArrayMap<String, Any>(4).apply {
                    put("type", type)
                    put("status", status)
                    // Every list starts at 0 and asks for up to 100 tasks; no further page is
                    // requested.
                    put("start", 0)
                    put("num", 100)
                }
            )
        }
    }
}
