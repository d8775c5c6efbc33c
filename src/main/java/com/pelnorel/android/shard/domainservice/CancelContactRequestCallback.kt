/*
 * Completes a suspended call that cancels a contact request, resuming it with Unit on Success and
 * with a plain Exception for any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for cancel contact request
 */
internal class CancelContactRequestCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, requestJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWithException(Exception("Cancel request is failure"))
            return
        }
        // The reply body is not read, so the caller only learns that the cancel succeeded.
        continuation.resume(Unit)
    }
}
