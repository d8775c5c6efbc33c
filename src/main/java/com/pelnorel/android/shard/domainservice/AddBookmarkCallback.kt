/*
 * Ends a suspended add-bookmark call: success resumes it with Unit, and any other status fails it
 * with a RuntimeException built from the reply's error field.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for add bookmark request
 */
internal class AddBookmarkCallback(private val continuation: CancellableContinuation<Unit>) :
        (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        when (status) {
            Status.Success -> {
                continuation.resume(Unit)
            }
            else -> {
                // A missing or non-primitive error field gives null, so the exception then has no
                // message.
                val error = (responseJson["error"] as? JsonPrimitive)?.content
                continuation.resumeWithException(RuntimeException(error))
            }
        }
    }
}
