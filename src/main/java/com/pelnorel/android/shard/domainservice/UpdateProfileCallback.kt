package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Resumes the caller once and ignores the response body. Only the status check decides the
 * outcome.
 */
internal class UpdateProfileCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true result from isNotSuccess counts as failure, which resumes with a fixed message.
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Update profile is failure")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
