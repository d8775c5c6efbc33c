/*
 * Resumes the coroutine waiting on a contact request with Unit when the status succeeds, and with
 * an exception when it fails.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class RequestContactResponseHandler(
        private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            // On failure, the server's message string becomes the exception text; a missing or
            // non-primitive message gives an empty text.
            val message = (responseJson["message"] as? JsonPrimitive)?.content ?: ""
            continuation.resumeWithException(IllegalStateException(message))
        } else {
            continuation.resume(Unit)
        }
    }
}
