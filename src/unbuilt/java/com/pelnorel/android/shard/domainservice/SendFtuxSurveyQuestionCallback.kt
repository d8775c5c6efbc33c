package com.pelnorel.android.shard.domainservice

import callbacks.checkStatus
import callbacks.resumeUnit
import com.pelnorel.android.shard.network.Status
import failures.failureFromMessage
import failures.resumeWithFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SendFtuxSurveyQuestionCallback(
    val continuation: CancellableContinuation<Any>
) : Function2<Status, JsonObject, Any> {
    /**
     * True from checkStatus means failure. Every path resumes the continuation once, so invoke
     * must run only once.
     */
    override fun invoke(status: Status, res: JsonObject): Any {
        if (status.checkStatus(res)) {
            // A missing or non-primitive "message" gives an empty failure message.
            val errorMessage = (res["message"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resumeWithFailure(errorMessage.failureFromMessage())
        } else {
            continuation.resumeUnit()
        }
        return Unit
    }
}
