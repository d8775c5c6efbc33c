/*
 * Finishes the coroutine waiting on a group chat request rejection: Unit for a successful status,
 * an IllegalStateException "Request is failure" otherwise. The body is not read.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class RejectRequestToGroupChatResponseHandler(
        private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resumeWithException(IllegalStateException("Request is failure"))
        } else {
            continuation.resume(Unit)
        }
    }
}
