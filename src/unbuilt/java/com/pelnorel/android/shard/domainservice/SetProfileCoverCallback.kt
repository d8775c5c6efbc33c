package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.ext.resumeUnit
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetProfileCoverCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, response: JsonObject): Any {
        // Any status but Success means failure with a fixed message, and success resumes with Unit.
        // Resume happens once per call.
        if (status.isNotSuccess) {
            continuation.resumeWithFailure("Set profile cover is failure".failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
