/*
 * Completes a suspended leave-room call: a non-success status resumes with a failure, any success
 * resumes with Unit, and the response body is ignored.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

class LeaveRoomCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Could not leave room")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
