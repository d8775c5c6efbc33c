/*
 * Completes a suspended coroutine that is waiting on acceptance of a group-chat join request,
 * based only on the reply status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for accept the request to join
 */
internal class AcceptRequestToGroupChatCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, requestJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWithException(Exception("Request is failure"))
            // The return is needed because resuming the same continuation a second time throws
            // IllegalStateException.
            return
        }
        continuation.resume(Unit)
    }
}
