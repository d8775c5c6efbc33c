package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.ext.resumeUnit
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.ext.failureFromMessage
import com.pelnorel.android.shard.ext.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SendFtuxSurveyQuestionCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    /**
     * Any status but Success means failure. Every path resumes the continuation once, so invoke
     * must run only once.
     */
    override fun invoke(status: Status, res: JsonObject): Any {
        if (status.isNotSuccess) {
            // A missing or non-primitive "message" gives an empty failure message.
            val errorMessage = (res["message"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resumeWithFailure(errorMessage.failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
