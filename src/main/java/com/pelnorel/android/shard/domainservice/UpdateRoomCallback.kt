/*
 * Resumes a suspended coroutine from a Status and JsonObject callback. Only a status equal to
 * Status.Success counts as success. Any other status fails with a fixed-message
 * IllegalStateException, and the JSON is ignored.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class UpdateRoomCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            continuation.resume(Result.success(Unit))
        } else {
            continuation.resume(Result.failure(IllegalStateException("Update request is failure")))
        }
    }
}
