package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthCacheDataSource
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIClientImpl
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

// Suspend calls that send API requests and resume with the result handed to the callback.
class ApiServiceImpl(
    val api: CwAPI,
    val chatDataSource: ChatDataSource,
    val chatMapper: ChatMapper,
    val json: Json,
    val roomDao: RoomDao,
    val userGrowthCacheDataSource: UserGrowthCacheDataSource
) : ApiService {

    /**
     * Every method here casts api to CwAPIImpl, so any other CwAPI implementation throws
     * ClassCastException instead of sending a request.
     */
    override suspend fun addTask(
        roomId: Long,
        task: String,
        assign: List<Long>,
        limitTime: Long,
        limit: String?
    ) =
        suspendCancellableCoroutine<Result<Any?>> {
            val params = CwAPIParams(5)
            params["room_id"] = roomId
            params["task"] = task
            params["assign"] = assign
            // limit_type is set only when limit is non-null. Otherwise the key is absent rather
            // than null.
            limit?.let { limit -> params["limit_type"] = limit }
            // A limitTime of 0 means no deadline, so task_limit is left out. Integer division
            // drops the remainder: 90500 ms is sent as 90.
            if (limitTime != 0L) {
                // タスクの限期は秒指定(millを秒に変換する)
                params["task_limit"] = limitTime / 1000
            }

            (api as CwAPIImpl).cwApiClient.sendRequest("add_task", params, AddTaskCallback(it))
        }

    override suspend fun loadMyOldBookmarkMessages(startKey: String?): Result<Any?> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).cwApiClient.sendRequest(
                "load_my_bookmark_messages",
                CwAPIParams(1).apply {
                    put("start_key", startKey)
                },
                LoadMyOldBookmarkMessagesCallback(it, this)
            )
        }

    override suspend fun cancelContactRequest(aid: Long): Result<Any?> =
        suspendCancellableCoroutine {
            CwAPIParams(1).apply {
                // aid is sent as a string, while the other ids in this class are put as Long.
                put("aid", aid.toString())
            }.let { params ->
                (api as CwAPIImpl).cwApiClient.sendRequest("cancel_contact_request", params, CancelContactRequestCallback(it))
            }
        }

    override suspend fun loadMyUnbrowsableBookmarkMessages(): Result<Any?> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).cwApiClient.sendRequest(
                "load_my_unbrowsable_bookmark_messages",
                null,
                LoadMyUnbrowsableBookmarkMessagesCallback(it, this)
            )
        }

    override suspend fun changeReadChat(roomId: Long, readToID: String?, isUnRead: Boolean): Result<Any?> =
        suspendCancellableCoroutine {
            val params = CwAPIParams(3)
            params["room_id"] = roomId
            params["last_chat_id"] = readToID
            // The API takes unread as 1 or 0, not a boolean.
            params["unread"] = if (isUnRead) 1 else 0
            (api as CwAPIImpl).cwApiClient.sendRequest("read", params, ChangeReadChatCallback(it))
        }

    override suspend fun loadNewChats(roomID: Long, toId: String?): Result<Any?> =
        suspendCancellableCoroutine {
            (api as CwAPIImpl).cwApiClient.sendRequest(
                "load_chat",
                CwAPIParams(2).apply {
                    put("room_id", roomID)
                    put("last_chat_id", toId)
                },
                LoadNewChatsCallback(roomID, this, it)
            )
        }

    override suspend fun checkExternalContactLimit(accountId: Long): Result<Any?> =
        suspendCancellableCoroutine {
            CwAPIParams(1).apply {
                put("account_id", accountId)
            }.let { params ->
                (api as CwAPIImpl).cwApiClient.sendRequest("check_external_contact_limit", params, CheckExternalContactLimitCallback(it))
            }
        }

    override suspend fun loadOldChats(roomId: Long, fromId: String?) =
        suspendCancellableCoroutine<Result<Any?>> {
            // The request is sent inside apply, where this is the params object. The callback
            // therefore takes this@ApiServiceImpl to get the service.
            CwAPIParams(2).apply {
                put("room_id", roomId)
                put("first_chat_id", fromId)
                (api as CwAPIImpl).cwApiClient.sendRequest("load_old_chat", this, LoadOldChatsCallback(it, this@ApiServiceImpl))
            }
        }

    /**
     * This also needs cwApiClient to be a CwAPIClientImpl, or the cast throws.
     */
    override suspend fun checkMaintenance() =
        suspendCancellableCoroutine<Result<Any?>> {
            ((api as CwAPIImpl).cwApiClient as CwAPIClientImpl).checkMaintenance(CheckMaintenanceCallback(it), false)
        }

    override suspend fun migratePushNotificationSetting(
        currentDeviceNotificationSetting: PushNotificationSetting,
        selectDeviceId: String
    ): Result<Any?> {
        // A blank id fails at once without sending a request. This also covers whitespace-only
        // ids, not just empty ones.
        if (selectDeviceId.isBlank()) {
            return Result.failure(IllegalArgumentException("Selected device id is empty"))
        }
        return suspendCancellableCoroutine<Result<Any?>> {
            CwAPIParams(2).apply {
                // The request carries both the current device and the selected one. The callback
                // also gets the full current setting.
                put("device_id", currentDeviceNotificationSetting.deviceId)
                put("select_device_id", selectDeviceId)
            }.let { params ->
                (api as CwAPIImpl).cwApiClient.sendRequest("migrate_mobile_push_device_notification_setting", params, MigratePushNotificationSettingCallback(it, currentDeviceNotificationSetting))
            }
        }
    }

    override suspend fun completeFtuxStep(stepKey: String) =
        suspendCancellableCoroutine<Result<Any?>> { coroutine ->
            CwAPIParams(1).apply {
                put("step_key", stepKey)
            }.let {
                (api as CwAPIImpl).cwApiClient.sendRequest("complete_ftux_step", it, CompleteFtuxStepCallback(coroutine))
            }
        }

    override suspend fun mobileDownloadFileInfo(
        fileId: Long,
        contentType: String?,
        isCloudStorage: Boolean
    ) = suspendCancellableCoroutine<Result<Any?>> {
        CwAPIParams(3).apply {
            put("file_id", fileId)
            // The flag is inverted: cloud storage files send 0, and all other files send 1.
            put("download", if (isCloudStorage) 0 else 1)
            put("content_type", contentType)
        }.let { params ->
            (api as CwAPIImpl).cwApiClient.sendRequest("mobile_download_file_info", params, MobileDownloadFileInfoCallback(it, this))
        }
    }

}
