package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SendFtuxSurveyQuestionCallback(
    val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    /**
     * True from isNotSuccess means failure. Every path resumes the continuation once, so invoke
     * must run only once.
     */
    override fun invoke(status: Status, res: JsonObject) {
        if (status.isNotSuccess) {
            // A missing or non-primitive "message" gives an empty failure message.
            val errorMessage = (res["message"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resume(Result.failure(IllegalStateException(errorMessage)))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
