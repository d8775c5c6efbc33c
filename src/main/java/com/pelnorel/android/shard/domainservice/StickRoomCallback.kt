/*
 * Resumes a waiting coroutine with Unit when a room stick request succeeds, or with an Exception
 * otherwise. The response body is never read.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class StickRoomCallback(private val continuation: CancellableContinuation<Unit>) :
    (Status, JsonObject) -> Unit {

    /**
     * Only the status decides the outcome.
     */
    override fun invoke(status: Status, @Suppress("UNUSED_PARAMETER") responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWith(Result.failure(Exception("Room#stickRequest is failure")))
        } else {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
