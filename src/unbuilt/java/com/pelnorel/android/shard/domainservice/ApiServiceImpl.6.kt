package com.pelnorel.android.shard.domainservice

import android.content.Context
import androidx.collection.ArrayMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.invitecontact.InviteContactMapper
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIClient
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspending calls that send requests to the remote API for rooms, contacts,
// group chats, bookmarks and users.
class ApiServiceImpl(
    val context: Context,
    val messageFormatter: PelnorelMessageFormatter,
    val api: CwAPI,
    val chatDataSource: ChatDataSource,
    val chatMapper: ChatMapper,
    val inviteContactMapper: InviteContactMapper
) : ApiService {

    /**
     * Needs api to be a CwAPIImpl, because the request goes through its client; any other CwAPI
     * implementation makes the cast throw ClassCastException. The command is sent with null
     * params.
     */
    override suspend fun getUserGrowth(): Result<UserGrowth> =
        suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.request(
                "get_user_growth",
                null,
                object : CwAPIClient.Callback {
                    // Mapping runs before the active check, so the response is mapped even when
                    // the result is then dropped.
                    override fun onSuccess(response: Any?) {
                        val result = chatMapper.mappingResponseToUserGrowth(response)
                        // Resumes only while the continuation is still active. A cancelled or
                        // already resumed caller is skipped, and a second resume on a
                        // CancellableContinuation throws IllegalStateException. The same guard is
                        // used in every callback below.
                        if (cont.isActive) {
                            cont.resume(Result.success(result))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun getUsersById(aids: Set<Long>): Result<Map<Long, User>> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            // The set is sent as a list, so each id appears once; an empty set still sends an
            // empty list.
            params["aid"] = aids.toList()
            (api as CwAPIImpl).client.request(
                "get_account_info",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        val users = chatMapper.mappingResponseToUsers(response)
                        if (cont.isActive) {
                            cont.resume(Result.success(users))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun getRoomInfoForRoom(
        room: Room,
        selfAccountId: Long,
        selfName: String,
        isConstructInitializeRequestParam: Boolean
    ): Result<Room> {
        val roomId = room.roomId.toString()
        val params = CwAPIParams<String, Any>(1)
        // Every key is filled with the same room id string. The "c" entry comes from the room's
        // messageId and "u" from selfName.
        params.putAll(
            mapOf(
                "i" to mapOf(roomId to mapOf("c" to room.messageId.toString(), "u" to selfName, "l" to "0")),
                "t" to mapOf(roomId to "1"),
                "p" to listOf(roomId),
                "m" to listOf(roomId),
                "d" to listOf(roomId)
            )
        )
        // The bookmark list is requested only when this is not the initial request.
        if (!isConstructInitializeRequestParam) {
            params["bookmark"] = listOf(roomId)
        }
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.request(
                "get_room_info",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        // The original room and roomId are handed to the mapper along with the
                        // response.
                        val result = chatMapper.mappingRoomInfoToRoom(response, roomId, room, selfAccountId)
                        if (cont.isActive) {
                            cont.resume(Result.success(result))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
    }

    override suspend fun getRoomInfo(roomId: Long, accountId: Long): Result<Room> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(5)
            val roomIdString = roomId.toString()
            // Unlike getRoomInfoForRoom, "c" and "u" are "0" and "t" is "0" rather than "1". No
            // bookmark key is ever added.
            params.putAll(
                mapOf(
                    "i" to mapOf(roomIdString to mapOf("c" to "0", "u" to "0", "l" to "0")),
                    "t" to mapOf(roomIdString to "0"),
                    "p" to listOf(roomIdString),
                    "m" to listOf(roomIdString),
                    "d" to listOf(roomIdString)
                )
            )
            (api as CwAPIImpl).client.request(
                "get_room_info",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        // Uses the joined-room mapper, which is given only the response and
                        // accountId.
                        val room = chatMapper.mappingJoinedRoomInfoToRoom(response, accountId)
                        if (cont.isActive) {
                            cont.resume(Result.success(room))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun joinPublicRoom(roomId: Long): Result<Unit> {
        val params = CwAPIParams<String, Any>(1)
        // This command uses "rid" while leave_room and add_bookmark use "room_id", so key names
        // are per command.
        params["rid"] = roomId
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.request(
                "join_public_room",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
    }

    override suspend fun leaveFromRoom(roomId: Long): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            params["room_id"] = roomId
            (api as CwAPIImpl).client.request(
                "leave_room",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun addBookmark(roomId: Long, messageId: String): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            params["room_id"] = roomId
            params["message_id"] = messageId
            (api as CwAPIImpl).client.request(
                "add_bookmark",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun acceptContact(contactRequestAccountId: Long): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            // A single id is wrapped in a list for the "a" key.
            params["a"] = listOf(contactRequestAccountId)
            (api as CwAPIImpl).client.request(
                "accept_contact_request",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }

    override suspend fun acceptRequestToGroupChat(
        roomId: Long,
        accountIds: List<Long>,
        role: String
    ): Result<Unit> {
        // One "accept_join_room" command per account, sent together as a batch
        val requests = HashSet<ArrayMap<String, Any>>()
        // An empty accountIds still sends a batch_request with an empty batch.
        for (accountId in accountIds) {
            val params = CwAPIParams<String, Any>(3)
            params["rid"] = roomId
            params["aid"] = accountId
            params["role"] = role
            val request = ArrayMap<String, Any>(2)
            request["cmd"] = "accept_join_room"
            request["params"] = params
            // ArrayMap compares by content, so a repeated accountId gives an equal request and the
            // set keeps only one command for it.
            requests.add(request)
        }
        return suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            // The batch is copied from a HashSet, so command order follows the set's iteration
            // order rather than accountIds.
            params["batch"] = ArrayList(requests)
            (api as CwAPIImpl).client.request(
                "batch_request",
                params,
                object : CwAPIClient.Callback {
                    // Success for the whole batch gives Unit; per-account outcomes in the response
                    // are not read.
                    override fun onSuccess(response: Any?) {
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
    }

    override suspend fun inviteContact(emails: List<String>): Result<Set<InviteContact>> {
        val params = CwAPIParams<String, Any>(1)
        // The email list is sent as given, with no trimming or de-duplication here.
        params["e"] = emails
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.request(
                "invite_contact",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        val accounts = inviteContactMapper.mapToInviteContacts(response)
                        if (cont.isActive) {
                            cont.resume(Result.success(accounts))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
    }

    override suspend fun jumpMessage(
        room: Room,
        messageId: String,
        isConstructInitializeRequestParam: Boolean
    ): Result<Any> {
        val params = CwAPIParams<String, Any>(1)
        params["room_id"] = room.roomId
        params["message_id"] = messageId
        // The file, task and desc flags are always set to 1.
        params["file"] = 1
        params["task"] = 1
        params["desc"] = 1
        // As in getRoomInfoForRoom, bookmark data is asked for only outside the initial request.
        if (!isConstructInitializeRequestParam) {
            params["bookmark"] = 1
        }
        return suspendCancellableCoroutine { cont ->
            (api as CwAPIImpl).client.request(
                "jump_message",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        // The room is passed to the mapper, and the mapped messages are returned
                        // typed as Any.
                        val messages = chatMapper.mappingResponseToMessages(room, response)
                        if (cont.isActive) {
                            cont.resume(Result.success(messages))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
    }

    override suspend fun loadMyLatestBookmarkMessages(after: Long): Result<CwBookmarks> =
        suspendCancellableCoroutine { cont ->
            val params = CwAPIParams<String, Any>(1)
            // The after value is forwarded as given.
            params["after"] = after
            (api as CwAPIImpl).client.request(
                "load_my_bookmark_messages",
                params,
                object : CwAPIClient.Callback {
                    override fun onSuccess(response: Any?) {
                        val bookmarks = chatMapper.mappingResponseToCwBookmark(response)
                        if (cont.isActive) {
                            cont.resume(Result.success(bookmarks))
                        }
                    }

                    override fun onError(error: Exception) {
                        if (cont.isActive) {
                            cont.resume(Result.failure(error))
                        }
                    }
                }
            )
        }
}
