/*
 * Completes a suspended request for several rooms. On a Success status it turns each entry of the
 * response's room_dat object into a Room and resumes the continuation with them as a set. Any
 * other status resumes it with an IllegalStateException, so each call resumes at most once.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.network.Status
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.Result
import kotlin.coroutines.resume

internal class GetMultipleRoomsInfoCallback(
    private val accountId: Long,
    private val apiService: ApiServiceImpl,
    private val continuation: CancellableContinuation<Result<Set<Room>>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // Any status other than Success ends here without reading the response body.
        if (status != Status.Success) {
            val exception = IllegalStateException("Create room is failure")
            continuation.resume(Result.failure(exception))
            return
        }
        // A missing room_dat key throws NullPointerException and a non-object value throws
        // IllegalArgumentException, either of which leaves invoke before any resume.
        val rooms = responseJson["room_dat"]!!
            .jsonObject.entries
            .map { (key, value) ->
                Room.fromJson(key, accountId.toString(), value.jsonObject, false, apiService.context.getString(R.string.mychat), apiService.isDirectChatMentionEnabled())
            }.toSet()
        continuation.resume(Result.success(rooms))
    }
}
