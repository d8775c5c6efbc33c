/*
 * Builds a MessageMap of chats for the given room from a load-chats reply and resumes the
 * suspended caller with it; a non-success status or a missing chat list resumes with a failure.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonArray
import kotlin.coroutines.resume

class LoadNewChatsCallback(
    private val roomId: Long,
    private val continuation: CancellableContinuation<Result<MessageMap>>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Load chats is failure")))
        } else {
            val chatList: JsonArray? = responseJson["chat_list"] as? JsonArray

            // Only a missing or non-array chat_list fails: an empty array, as in "chat_list": [],
            // passes this check and resumes with an empty MessageMap.
            if (chatList != null) {
                val chats = MessageMap()

                chatList.map { Chat.fromJson(roomId, it.jsonObject) }
                    .forEach { chats[it.messageId] = it }

                continuation.resume(Result.success(chats))
            } else {
                continuation.resume(Result.failure(Exception("Chat list is empty")))
            }
        }
    }
}
