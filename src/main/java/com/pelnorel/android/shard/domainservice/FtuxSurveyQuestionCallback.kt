/*
 * Resumes a waiting coroutine with the usage survey questions from a network reply. On success the
 * JSON object is turned back into text and decoded with ApiServiceImpl's Json instance.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyQuestionResponse
import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Callback for FTUX survey question requests
 */
internal class FtuxSurveyQuestionCallback(
    private val continuation: CancellableContinuation<Result<UsageSurveyQuestionResponse>>,
    private val apiServiceImpl: ApiServiceImpl
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            // The server's "message" text becomes the exception message when it is a JSON
            // primitive; a missing or non-primitive field leaves the message empty.
            val message = (responseJson["message"] as? JsonPrimitive)?.content ?: ""
            continuation.resume(Result.failure(IllegalStateException(message)))
        } else {
            val value = apiServiceImpl.json.decodeFromString(UsageSurveyQuestionResponse.serializer(), responseJson.toString())
            continuation.resume(Result.success(value))
        }
    }
}
