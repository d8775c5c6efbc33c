/*
 * Resumes a suspended contact deletion from the network reply: Unit on Success, otherwise a
 * RuntimeException.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

/**
 * API request callback when deleting contact
 */
class ApiServiceImplDeleteContactCallback(private val continuation: CancellableContinuation<Unit>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            continuation.resume(Unit)
        } else {
            // The reply body is not read; every non-Success status gets the same fixed message.
            continuation.resumeWith(kotlin.Result.failure(RuntimeException("Delete is failure")))
        }
    }
}
