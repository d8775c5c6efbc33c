package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.ext.resumeUnit
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SetReactionCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    override fun invoke(status: Status, res: JsonObject): Any {
        // Any status but Success means failure. The continuation is resumed exactly once per call.
        if (status.isNotSuccess) {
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
