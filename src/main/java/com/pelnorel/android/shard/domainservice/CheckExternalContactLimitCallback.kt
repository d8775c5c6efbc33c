/*
 * Resumes a suspended external-contact limit check with a nullable flag read from the reply, or
 * with an exception when the status is not Success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for checking external contact limit
 */
internal class CheckExternalContactLimitCallback(
    private val continuation: CancellableContinuation<Boolean?>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWithException(Exception("Request is failure"))
            return
        }
        // Null means limit_reached was missing, was not a primitive, or was not a boolean, so
        // callers must handle three outcomes.
        continuation.resume((responseJson["limit_reached"] as? JsonPrimitive)?.booleanOrNull)
    }
}
