/*
 * Resumes a suspended call that completes a one-time event, with Unit on Success and with a
 * fixed-message Exception for any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for complete one-time event request
 */
internal class CompleteOneTimeEventCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, requestJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWithException(Exception("Cannot completeOneTimeEvent"))
            return
        }
        // Unit is resumed regardless of the reply body, which this callback does not inspect.
        continuation.resume(Unit)
    }
}
