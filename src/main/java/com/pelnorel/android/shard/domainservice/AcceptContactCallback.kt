/*
 * Turns the status of a contact-accept reply into the outcome of a suspended coroutine, resuming
 * it normally on success and with an exception otherwise.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for accept contact request
 */
internal class AcceptContactCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, requestJson: JsonObject) {
        if (status != Status.Success) {
            // Any status other than Success fails the call, and the reply JSON is not read here.
            continuation.resumeWithException(Exception("Accept is failure"))
            return
        }
        continuation.resume(Unit)
    }
}
