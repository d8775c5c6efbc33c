package com.pelnorel.android.shard.domainservice

import android.os.Build
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.shard.application.device.DataSourceDeviceProvider
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import java.io.File
import java.time.ZoneId
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspending calls to the CW API, each sending one request and returning its result.
class ApiServiceImpl(
    val messageFormatter: PelnorelMessageFormatter,
    val buildConfigProvider: BuildConfigProvider,
    val deviceProvider: DataSourceDeviceProvider,
    val api: CwAPI,
    val chatDataSource: ChatDataSource,
    val chatMapper: ChatMapper
) : ApiService {
    /**
     * Suspends until CompleteOneTimeEventCallback resumes cont. The cast requires api to be a
     * CwAPIImpl; any other CwAPI throws ClassCastException here, as in every method below.
     */
    override suspend fun completeOneTimeEvent(eventKey: String, platform: String): Result<Boolean> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            put("event_key", eventKey)
            put("platform", platform)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "complete_one_time_event",
                params = params,
                callback = CompleteOneTimeEventCallback(cont)
            )
    }

    /**
     * Sends one entry per file, in list order. The same files list goes to the callback so the
     * response can be matched back to it. An empty list sends an empty "list".
     */
    override suspend fun preUploadFiles(roomId: Long, files: List<MediaFile>): Result<Map<String, Any>> = suspendCancellableCoroutine { cont ->
        val fileArr = ArrayList<Map<String, Any>>(files.size)
        files.forEach { file ->
            val map = ArrayMap<String, Any>(3)
            map["size"] = file.size
            map["name"] = file.name
            // "key" repeats the file name, so two files with the same name share a key.
            map["key"] = file.name
            fileArr.add(map)
        }

        val params = CwAPIParams<String, Any>(2).apply {
            put("room_id", roomId)
            put("list", fileArr)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "get_upload_file_info_sig_v4",
                params = params,
                callback = PreUploadFilesCallback(cont, files)
            )
    }

    /**
     * Suspends until ConfirmPrivacyPolicyCallback resumes cont.
     */
    override suspend fun confirmPrivacyPolicy(version: String): Result<Any?> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            put("version", version)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "confirm_privacy_policy",
                params = params,
                callback = ConfirmPrivacyPolicyCallback(cont)
            )
    }

    override suspend fun receivePelnorelLiveCall(scopeId: String): Result<Any?> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            put("scope_id", scopeId)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "receive_live_call",
                params = params,
                callback = ReceivePelnorelLiveCallCallback(cont)
            )
    }

    /**
     * The application id and "Android_FCM" platform type are fixed. Only the client id and token
     * vary per call.
     */
    override suspend fun createCallPushSubscription(clientId: String, notificationToken: String): Result<Any?> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(4).apply {
            put("application_id", "jp.ecstudio.chatworkandroid")
            put("platform_type", "Android_FCM")
            put("client_id", clientId)
            put("notification_token", notificationToken)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "create_call_push_subscription",
                params = params,
                callback = CreateCallPushSubscriptionCallback(cont)
            )
    }

    override suspend fun rejectContact(aid: Long): Result<Any?> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            put("aid", aid)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "reject_contact_request",
                params = params,
                callback = RejectContactCallback(cont)
            )
    }

    /**
     * A capacity of 7 leaves room for the optional device_id.
     */
    override suspend fun createMobilePushSubscription(clientId: String, notificationToken: String, deviceId: String?): Result<Any?> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(7).apply {
            put("application_id", "jp.ecstudio.chatworkandroid")
            put("platform_type", "Android_FCM")
            put("client_id", clientId)
            put("notification_token", notificationToken)
            // This is the zone ID text from the device default, either a region such as
            // "Europe/Paris" or an offset such as "+09:00".
            put("timezone", ZoneId.systemDefault().toString())
            put("device_name", Build.MODEL)
            // When deviceId is null the key is left out rather than sent as null.
            deviceId?.let { put("device_id", it) }
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "create_mobile_push_subscription",
                params = params,
                callback = CreateMobilePushSubscriptionCallback(cont)
            )
    }

    /**
     * One reject_join_room command per account, all sent in a single batch_request. The set drops
     * commands that compare equal, so a repeated account id yields one command.
     */
    override suspend fun rejectRequestToGroupChat(roomId: Long, accountIds: List<Number>): Result<RejectJoinRoom> = suspendCancellableCoroutine { cont ->
        val cmdSet = HashSet<Map<String, Any>>().apply {
            for (aid in accountIds) {
                // Converting to Long makes an Int 5 and a Long 5 produce the same params.
                // Fractional values are truncated, so 5.9 becomes 5.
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

        val params = CwAPIParams<String, Any>(1).apply {
            // The batch order follows set iteration, not the order of accountIds. An empty
            // accountIds sends an empty batch.
            put("batch", ArrayList(cmdSet))
        }

        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "batch_request",
                params = params,
                callback = RejectRequestToGroupChatCallback(cont)
            )
    }

    /**
     * The icon is a File, so addRoom is told to upload files. Every room made here is public with
     * join approval required.
     */
    override suspend fun createRoom(name: String, description: String, icon: File, role: Map<String, Any>): Result<CreateRoom> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(7).apply {
            put("name", name)
            put("description", description)
            put("icon", icon)
            put("role", role)
            put("public", 1)
            put("add_room_version", 2)
            put("join_need_accept", 1)
        }
        (api as CwAPIImpl).addRoom(
            params = params,
            isUploadFilse = true,
            callback = CreateRoomCallback(cont)
        )
    }

    override suspend fun removeFile(fileId: Long): Result<RemoveFile> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            put("file_id", fileId)
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "delete_file",
                params = params,
                callback = RemoveFileCallback(cont)
            )
    }

    /**
     * Same room settings as createRoom, but the icon is a named preset, so no file upload is
     * flagged.
     */
    override suspend fun createRoomPreSetIcon(name: String, description: String, preset: String, role: Map<String, Any>): Result<CreateRoom> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(8).apply {
            put("name", name)
            put("description", description)
            put("icon_type", "preset")
            put("preset", preset)
            put("role", role)
            put("public", 1)
            put("add_room_version", 2)
            put("join_need_accept", 1)
        }
        (api as CwAPIImpl).addRoom(
            params = params,
            isUploadFilse = false,
            callback = CreateRoomPreSetIconCallback(cont)
        )
    }

    override suspend fun requestContact(aid: Long): Result<ApiRequestContact> = suspendCancellableCoroutine { cont ->
        val params = CwAPIParams<String, Any>(1).apply {
            // "a" takes a list of account ids as strings. Here it always holds exactly one.
            put("a", mutableListOf(aid.toString()))
        }
        (api as CwAPIImpl)
            .cwApiClient
            .sendRequest(
                requestName = "request_contact",
                params = params,
                callback = RequestContactCallback(cont)
            )
    }
}
