package com.pelnorel.android.shard.domainservice

import callbacks.checkStatus
import callbacks.resumeUnit
import com.pelnorel.android.shard.network.Status
import failures.failureFromMessage
import failures.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetProfileCoverCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, response: JsonObject): Any {
        // True from checkStatus means failure with a fixed message, and success resumes with Unit.
        // Resume happens once per call.
        if (status.checkStatus(response)) {
            continuation.resumeWithFailure("Set profile cover is failure".failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
