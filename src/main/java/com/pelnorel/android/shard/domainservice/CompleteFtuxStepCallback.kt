/*
 * Completes a suspended ftux step call, passing the server's message into the exception when the
 * status is not Success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for complete ftux step
 */
internal class CompleteFtuxStepCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            // Falls back to an empty message when message is absent or not a primitive, so the
            // exception message is never null.
            val message = (responseJson["message"] as? JsonPrimitive)?.content ?: ""
            continuation.resumeWithException(Exception(message))
            return
        }
        continuation.resume(Unit)
    }
}
