/*
 * Completes a suspended request for older chats by decoding the whole reply into a
 * ChatListResponse through the service's Json instance, resuming with a failure on a non-success
 * status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.chat.ChatListResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

class LoadOldChatsCallback(
    private val continuation: CancellableContinuation<Result<ChatListResponse>>,
    private val service: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Load old chats is failure")))
        } else {
            val result: ChatListResponse =
                service.json.decodeFromString(ChatListResponse.serializer(), responseJson.toString())
            // A reply that decodes but has no chat list is turned into a failure, so callers of a
            // success can rely on chatList being present.
            if (result.chatList == null) {
                continuation.resume(Result.failure(Exception("Chat list is empty")))
            } else {
                continuation.resume(Result.success(result))
            }
        }
    }
}
