/*
 * Resumes the coroutine waiting to start a direct chat with the room_id from the response, or with
 * an exception when the status fails.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal class RequestStartDirectChatResponseHandler(
        private val continuation: CancellableContinuation<Long>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resumeWithException(IllegalStateException("Start direct chat is failure"))
        } else {
            // room_id is required. A missing key or a non-numeric value throws inside this
            // callback instead of being passed through the continuation.
            responseJson["room_id"]!!.jsonPrimitive.long.let { continuation.resume(it) }
        }
    }
}
