package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspending request methods that send API calls through the CwAPI client
// and resume with the server's answer.
class ApiServiceImpl(
    private val cwApi: CwAPI,
    private val localRepository: LocalRepository,
    internal val chatDataSource: ChatDataSource,
    private val roomCacheDataSource: RoomCacheDataSource,
    private val prefs: Prefs,
    private val trackingEvent: TrackingEvent,
    private val reactionMapper: ReactionMapper,
    internal val chatMapper: ChatMapper,
    private val messageFormatter: PelnorelMessageFormatter,
    private val roomDataSource: RoomDataSource,
    private val os: CwOs,
    private val roomNotificationSettingsMapper: RoomNotificationSettingsMapper,
    private val userDAO: UserDAO,
    private val loadRoomDetailService: LoadRoomDetailService,
    private val userMapper: UserMapper,
    private val chatPost: Post,
    private val contactDAO: ContactDAO,
    private val chatMessageViewDataMapper: ChatMessageViewDataMapper
) : ApiService {
    /**
     * Every request here hands its continuation to a callback, and that callback must resume it
     * exactly once, because a second resume on a continuation throws. No cancellation handler is
     * registered, so cancelling the caller leaves the request running, and a later resume on the
     * cancelled continuation is ignored.
     */
    override suspend fun deleteBookmark(roomId: Long, messageId: String): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                put("room_id", roomId)
                put("message_id", messageId)
            }
            val callback = DeleteBookmarkCallback(continuation)
            // Success comes from onCompleted; onUpdated does nothing for this request.
            cwApi.sendRequest("delete_bookmark", params, callback)
        }

    override suspend fun requestStartDirectChat(
        accountId: Long,
        stick: Boolean
    ): Result<String> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(2).apply {
                put("aid", accountId)
                // The server receives this flag as 1 or 0, not as a boolean.
                put("stick", if (stick) 1 else 0)
            }
            val callback = RequestStartDirectChatCallback(continuation)
            cwApi.sendRequest("request_start_direct_chat", params, callback)
        }

    override suspend fun deleteChat(chat: Chat): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(2).apply {
                // The server's chat_id is filled from the chat's message id.
                put("chat_id", chat.messageId)
                put("room_id", chat.roomId)
            }
            val callback = DeleteChatCallback(continuation)
            cwApi.sendRequest("delete_chat", params, callback)
        }

    override suspend fun saveRoomSetting(
        roomId: Long,
        description: String,
        linkCode: String,
        isPublic: Boolean,
        allowAutomaticApproval: Boolean
    ): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(6).apply {
                put("rid", roomId)
                put("public", isPublic)
                put("link_code", linkCode)
                put("public_description", description)
                put("join_need_accept", if (allowAutomaticApproval) 1 else 0)
                // header_delete is always sent as 0, and no parameter of this method can change
                // it.
                put("header_delete", 0)
            }
            val callback = SaveRoomSettingCallback(continuation)
            cwApi.sendRequest("update_invitation_link_setting", params, callback)
        }

    override suspend fun deleteContact(accountId: Long): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                put("aid", accountId)
            }
            val callback = DeleteContactCallback(continuation)
            // Unlike most calls here, success is signalled by onUpdated rather than onCompleted;
            // see DeleteContactCallback.
            cwApi.sendRequest("delete_contact", params, callback)
        }

    override suspend fun searchContact(keyword: String): Result<Map<String, Any>> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                put("q", keyword)
            }
            val callback = SearchContactCallback(continuation)
            cwApi.sendRequest("search_contact", params, callback)
        }

    override suspend fun deleteRoom(roomId: Long): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                put("room_id", roomId)
            }
            val callback = DeleteRoomCallback(continuation)
            // Success is signalled by onUpdated rather than onCompleted; see DeleteRoomCallback.
            cwApi.sendRequest("delete_room", params, callback)
        }

    override suspend fun searchMessage(keyword: String, roomId: Long?): Result<List<*>> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                // The keyword is nested inside the opt map rather than sent as a top-level q.
                put("opt", mapOf("q" to keyword))
                // With a null roomId the room_id key is left out entirely, not sent as null.
                roomId?.let { put("room_id", it) }
            }
            val callback = SearchMessageCallback(continuation)
            cwApi.sendRequest("search_message", params, callback)
        }

    override suspend fun deleteTask(taskId: String): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                put("task_id", taskId)
            }
            val callback = DeleteTaskCallback(continuation)
            cwApi.sendRequest("delete_task", params, callback)
        }

    override suspend fun sendChat(
        accountId: Long,
        roomId: Long,
        message: String,
        notify: Boolean,
        shouldOmitNotify: Boolean
    ): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val text = messageFormatter.formatReply(message)
            // The formatted text, not the raw message, is both sent to the server and handed to
            // the callback.
            val params = CwAPIParams<String, Any>(4).apply {
                put("room_id", roomId)
                put("text", text)
                // This is sent as the string "0", unlike the numeric ids.
                put("last_chat_id", "0")
                // read follows shouldOmitNotify. notify itself is not sent and only reaches the
                // callback.
                put("read", shouldOmitNotify)
            }
            val callback = SendChatCallback(continuation, roomId, notify, text, accountId)
            cwApi.sendRequest("send_chat", params, callback)
        }

    override suspend fun editChat(
        accountId: Long,
        roomId: Long,
        messageId: String,
        message: String,
        omitNotify: Boolean,
        updateTime: Long
    ): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val text = messageFormatter.formatReply(message)
            val params = CwAPIParams<String, Any>(5).apply {
                put("room_id", roomId)
                // This uses the same endpoint as sendChat. The edit_id entry is what makes this an
                // edit of messageId rather than a new post.
                put("edit_id", messageId)
                put("text", text)
                put("last_chat_id", "0")
                // Edits always send read as true. omitNotify is not sent and is kept only in the
                // callback.
                put("read", true)
            }
            // The callback receives the raw message, while the server gets the formatted text.
            val callback = EditChatCallback(
                continuation,
                messageId,
                roomId,
                omitNotify,
                message,
                accountId,
                updateTime
            )
            cwApi.sendRequest("send_chat", params, callback)
        }

    override suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = CwAPIParams<String, Any>(1).apply {
                // The id list is put into the params as-is; its encoding is left to CwAPIParams.
                put("account_ids", accountIds)
            }
            val callback = SendContactSuggestRequestCallback(continuation)
            cwApi.sendRequest("send_ftux_contact_suggest", params, callback)
        }

    //<editor-fold desc="private class">

    private inner class SearchMessageCallback(
        private val continuation: Continuation<Result<List<*>>>
    ) : CwAPICallback {

        override fun onCompleted(data: Map<String, Any>) {
            // If responseData is missing or is not a map, or if search_messages is not a list,
            // this cast throws instead of resuming with a failure.
            val messageResponse = data["responseData"] as Map<*, *>
            val searchedMessageResponseList = messageResponse["search_messages"] as List<*>
            continuation.resume(Result.success(searchedMessageResponseList))
        }

        override fun onError(string: String?) {
            // Errors and warnings both become a failed Result. A null message gives an exception
            // with no message.
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class DeleteTaskCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class DeleteRoomCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        /**
         * Nothing happens on completion. The suspension ends only when onUpdated or an error
         * arrives.
         */
        override fun onCompleted(data: Map<String, Any>) {}

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }
    }

    private inner class SearchContactCallback(
        private val continuation: Continuation<Result<Map<String, Any>>>
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            @Suppress("UNCHECKED_CAST")
            val response = data["responseData"] as? Map<String, Any> ?: emptyMap()
            continuation.resume(Result.success(response))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class DeleteContactCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        /**
         * Nothing happens on completion. The suspension ends only when onUpdated or an error
         * arrives.
         */
        override fun onCompleted(data: Map<String, Any>) {}

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }
    }

    private class SaveRoomSettingCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class DeleteChatCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class RequestStartDirectChatCallback(
        private val continuation: Continuation<Result<String>>
    ) : CwAPICallback {
        override fun onError(string: String?) {
            // Unlike the other callbacks, errors and warnings make the suspending call throw
            // instead of returning a failed Result. The server's message is not kept in the
            // exception.
            continuation.resumeWithException(IllegalStateException())
        }

        override fun onWarning(string: String?) {
            continuation.resumeWithException(IllegalStateException())
        }

        override fun onCompleted(data: Map<String, Any>) {
            val responseData = data["responseData"] as Map<*, *>
            // The rid must arrive as a string; a numeric rid would fail this cast.
            val rid = responseData["rid"] as String
            continuation.resume(Result.success(rid))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private class DeleteBookmarkCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private inner class SendChatCallback(
        private val continuation: Continuation<Result<Unit>>,
        private val roomId: Long,
        private val notify: Boolean,
        private val text: String,
        private val accountId: Long
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private inner class EditChatCallback(
        private val continuation: Continuation<Result<Unit>>,
        private val messageId: String,
        private val roomId: Long,
        private val omitNotify: Boolean,
        private val message: String,
        private val accountId: Long,
        private val updateTime: Long
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    private inner class SendContactSuggestRequestCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : CwAPICallback {
        override fun onCompleted(data: Map<String, Any>) {
            continuation.resume(Result.success(Unit))
        }

        override fun onError(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onWarning(string: String?) {
            continuation.resume(Result.failure(IllegalStateException(string)))
        }

        override fun onUpdated(data: Map<String, Any>) {}
    }

    //</editor-fold>

    companion object
}
