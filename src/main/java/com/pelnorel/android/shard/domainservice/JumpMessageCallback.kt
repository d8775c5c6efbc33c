/*
 * Turns the reply to a jump-to-message request into a RoomInfo for the suspended caller. A
 * non-success status resumes the continuation with a failure; otherwise each JSON section is
 * mapped on its own and all are resumed together in one success. A CancellableContinuation may be
 * resumed only once, so invoke must run at most once.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.resume

class JumpMessageCallback(
    private val continuation: CancellableContinuation<Result<ApiService.RoomInfo>>,
    private val room: Room,
    private val service: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Jump Message is failure")))
        } else {
            // A missing key or a value of another JSON type gives null, which reaches the matching
            // RoomInfo field instead of failing the call.
            val chatList = responseJson["chat_list"] as? JsonArray
            val taskData = responseJson["task_dat"] as? JsonObject
            val fileList: JsonArray? = responseJson["file_list"] as? JsonArray
            val bookmarkList: JsonArray? = responseJson["bookmark_list"] as? JsonArray
            val messageLimitData: JsonObject? = responseJson["message_limit_dat"] as? JsonObject
            // Messages hidden by the plan's message limit
            val unbrowsableList = messageLimitData?.get("unbrowsable_message_list") as? JsonArray

            val chats = MessageMap()
            chatList?.map { Chat.fromJson(room.roomId, it.jsonObject) }?.forEach {
                chats[it.messageId] = it
            }

            // Iterating the task object yields its key-value entries, while bookmarks drop entries
            // the mapper turns into null and collapse duplicates into a set.
            val actualTasks = taskData?.asSequence()?.map(TaskMapper)?.toList()
            val files = fileList?.asSequence()?.map(FileMapper)?.toList()
            val bookmarks = bookmarkList?.asSequence()?.mapNotNull(MessageIdMapper)?.toSet()
            val unbrowsables = unbrowsableList?.asSequence()?.map(UnBrowsableMessagesMapper(service))?.toList()

            continuation.resume(Result.success(ApiService.RoomInfo(chats, actualTasks, files, bookmarks, unbrowsables)))
        }
    }
}
