package com.pelnorel.android.shard.domainservice

import callbacks.checkStatus
import callbacks.resumeUnit
import com.pelnorel.android.shard.network.Status
import failures.failureFromMessage
import failures.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SetReactionCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, res: JsonObject): Any {
        // True from checkStatus means failure. The continuation is resumed exactly once per call.
        if (status.checkStatus(res)) {
            // This reads "error", not "message". A missing or non-primitive value yields an empty
            // failure message.
            val errorMessage = (res["error"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resumeWithFailure(errorMessage.failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
