/*
 * Resumes a suspended add-task call once the reply arrives, mapping any non-success status to the
 * exception made by SendEventException.createUnableToSend.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for add task request
 */
internal class AddTaskCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, requestJson: JsonObject) {
        if (status != Status.Success) {
            // The reply JSON is ignored, so every failure gets the same exception whatever the
            // reply says.
            continuation.resumeWithException(SendEventException.createUnableToSend())
            return
        }

        continuation.resume(Unit)
    }
}
