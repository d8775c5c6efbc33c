/*
 * Resumes a suspended task deletion from the network reply, with Unit on Success and a
 * RuntimeException for any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

/**
 * API request callback when deleting task
 */
class ApiServiceImplDeleteTaskCallback(private val continuation: CancellableContinuation<Unit>) : (Status, JsonObject) -> Unit {
    override fun invoke(deleteStatus: Status, responseJson: JsonObject) {
        if (deleteStatus == Status.Success) {
            continuation.resume(Unit)
        } else {
            // The error reply body is discarded; only the fixed message reaches the caller.
            continuation.resumeWith(kotlin.Result.failure(RuntimeException("Could not delete task")))
        }
    }
}
