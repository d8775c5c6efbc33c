package com.pelnorel.android.shard.domainservice

import android.content.Context

import androidx.collection.ArrayMap

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every method casts api to CwAPIImpl to reach its client, so any other CwAPI implementation fails
 * with a ClassCastException on the first call.
 */
class ApiServiceImpl
constructor(
    val context: Context,
    val buildConfigProvider: BuildConfigProvider,
    val api: CwAPI,
    val chatDataSource: ChatDataSource,
    val chatMapper: ChatMapper
) : ApiService {

    // Each call suspends until the callback resumes con; a callback that never resumes it leaves
    // the caller suspended.
    override suspend fun getFtuxSurveyQuestion(lang: String) = suspendCancellableCoroutine<Result<FtuxSurveyQuestion>> { con ->
        val params = CwAPIParams(1).apply {
            put("lang", lang)
        }

        // The block has no receiver, so this is the ApiServiceImpl instance itself.
        val callback = GetFtuxSurveyQuestionCallback(con, this)
        (api as CwAPIImpl).client.sendRequest(
            apiName = "get_ftux_survey_question",
            params = params,
            callback = callback
        )
    }

    override suspend fun setRoomPermission(roomId: Long, permission: RoomPermission) =
        suspendCancellableCoroutine<Result<Unit>> { con ->

            val params = CwAPIParams(5).apply {
                // The server receives each permission flag as 1 or 0, not as a boolean.
                put("rid", roomId)
                put("allow_see_member", if (permission.allowSeeMember) 1 else 0)
                put("allow_upload_file", if (permission.allowUploadFile) 1 else 0)
                put("allow_add_task", if (permission.allowAddTask) 1 else 0)
                put("allow_send_message", if (permission.allowSendMessage) 1 else 0)
            }
            val callback = SetRoomPermissionCallback(con)
            (api as CwAPIImpl).client.sendRequest(
                apiName = "update_room_priv_setting",
                params = params,
                callback = callback
            )
        }

    override suspend fun getInvitationLinkInfo(linkCode: String) = suspendCancellableCoroutine<Result<InviteLink>> { con ->
        val params = CwAPIParams(1).apply {
            put("link_code", linkCode)
        }

        val callback = GetInvitationLinkInfoCallback(con, this)
        (api as CwAPIImpl).client.sendRequest(
            apiName = "get_invitation_link_info",
            params = params,
            callback = callback
        )
    }

    override suspend fun startPelnorelLive(roomId: Long, aidList: List<Long>, isNewLive: Boolean) =
        suspendCancellableCoroutine<Result<String>> { con ->
            val params = CwAPIParams(1).apply {
                put("rid", roomId)
                put("aid_list", aidList)
                put("v", "ag")
            }
            // isNewLive is passed only to the callback and is not part of the request.
            val callback = StartPelnorelLiveCallback(con, isNewLive)
            (api as CwAPIImpl).client.sendRequest(
                apiName = "start_live",
                params = params,
                callback = callback
            )
        }

    // This request sends no parameters, so params is null.
    override suspend fun getMailNotificationSetting() = suspendCancellableCoroutine<Result<MailNotificationSetting>> { con ->
        val callback = GetMailNotificationSettingCallback(con, this)
        (api as CwAPIImpl).client.sendRequest(
            apiName = "get_setting",
            params = null,
            callback = callback
        )
    }

    override suspend fun stickRoom(roomId: Long, stick: Boolean) =
        suspendCancellableCoroutine<Result<Unit>> { con ->
            val params = CwAPIParams(2).apply {
                put("room_id", roomId)
                put("stick", if (stick) "0" else "1")
            }
            val callback = StickRoomCallback(con)
            (api as CwAPIImpl).client.sendRequest(
                apiName = "stick_room",
                params = params,
                callback = callback
            )
        }

    override suspend fun getMessageLimitation() = suspendCancellableCoroutine<Result<MessageLimitation?>> { con ->
        val params = CwAPIParams(1)
        val callback = GetMessageLimitationCallback(con)

        (api as CwAPIImpl).client.sendRequest(
            apiName = "get_message_limitation_info",
            params = params,
            callback = callback
        )
    }

    override suspend fun stopCallPushSubscription(subscriptionId: String) =
        suspendCancellableCoroutine<Result<Unit>> { con ->

            val params = CwAPIParams(1).apply {
                put("subscription_id", subscriptionId)
            }

            val callback = StopCallPushSubscriptionCallback(con)

            (api as CwAPIImpl).client.sendRequest(
                apiName = "stop_voip_push_notification",
                params = params,
                callback = callback
            )
        }

    override suspend fun getMultipleRoomsInfo(
        roomIds: Set<String>,
        accountId: Long
    ) =
        suspendCancellableCoroutine<Result<Unit>> { con ->
            val params = CwAPIParams(5)

            // The same options map instance is stored under every room ID, so changing it for one
            // room changes it for all.
            val roomInfoArg = ArrayMap<String, ArrayMap<String, String>>(0)

            // one options map shared by every room
            val roomInfoOptions = ArrayMap<String, String>(3).apply {
                put("c", "0")
                put("u", "20")
                put("l", "0")
            }

            // The set is copied once, and that one list is reused for i, t, p, m and d, so every
            // key lists the rooms in the same order. An empty set still sends the request with
            // empty maps and lists. Duplicate IDs cannot occur because the input is a set.
            val orderedRoomIdList = ArrayList(roomIds)
            orderedRoomIdList.forEach {
                roomInfoArg[it] = roomInfoOptions
            }

            val tarin = ArrayMap<String, String>(0)

            orderedRoomIdList.forEach {
                // Every room ID gets the same value "1" in this map.
                tarin[it] = "1"
            }

            params.put("i", roomInfoArg)
            params.put("t", tarin)
            params.put("p", orderedRoomIdList)
            params.put("m", orderedRoomIdList)
            params.put("d", orderedRoomIdList)

            val callback = GetMultipleRoomsInfoCallback(accountId, this@ApiServiceImpl, con)
            (api as CwAPIImpl).client.sendRequest(
                apiName = "get_room_info",
                params = params,
                callback = callback
            )
        }

    override suspend fun stopMobilePushSubscription(deviceId: String) =
        suspendCancellableCoroutine<Result<Unit>> { con ->

            val params = CwAPIParams(1).apply {
                put("device_id", deviceId)
            }

            val callback = StopMobilePushSubscriptionCallback(con)

            (api as CwAPIImpl).client.sendRequest(
                apiName = "stop_mobile_push_notification",
                params = params,
                callback = callback
            )
        }

    override suspend fun getMyTasks() = suspendCancellableCoroutine<Result<ApiServiceImpl.MyTaskResponse?>> { con ->
        val params = CwAPIParams(1)
        // The batch entries are sent in this order: my open, my done, then assign open.
        val batchParams = ArrayList<ArrayMap<*, *>>(3).apply {
            add(createLoadMyTaskParams("my", "open"))
            add(createLoadMyTaskParams("my", "done"))
            add(createLoadMyTaskParams("assign", "open"))
        }

        params.put("batch", batchParams)

        val callback = GetMyTasksCallback(con, this)

        (api as CwAPIImpl).client.sendRequest(
            apiName = "batch_request",
            params = params,
            callback = callback
        )
    }

    override suspend fun syncCallPushSubscription(
        continueAccountIdList: List<Long>,
        clientId: String,
        notificationToken: String
    ) = suspendCancellableCoroutine<Result<Unit>> { con ->

        val params = CwAPIParams(5).apply {
            put("continue_account_id_list", continueAccountIdList)
            put("application_id", "YOUR_APPLICATION_ID")
            put("platform_type", "Android_FCM")
            put("client_id", clientId)
            put("notification_token", notificationToken)
        }

        val callback = SyncCallPushSubscriptionCallback(con)

        (api as CwAPIImpl).client.sendRequest(
            apiName = "sync_call_push_subscription",
            params = params,
            callback = callback
        )
    }

}
