/*
 * Resumes a suspended coroutine with the outcome reported through a Status and response JSON.
 * Success carries Unit, and failure carries an IllegalStateException built from the response's
 * error text.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class UnsetReactionCallback : Function2<Status, JsonObject, Unit> {
    private val continuation: CancellableContinuation<Result<Unit>>

    internal constructor(optionalParameters: CancellableContinuation<Result<Unit>>) {
        this.continuation = optionalParameters
    }

    override fun invoke(status: Status, res: JsonObject) {
        if (status.isNotSuccess) {
            // If error is a primitive, its content becomes the message; {"error":"denied"} gives
            // denied. A missing or non-primitive field gives an empty message.
            val error = res["error"] as? JsonPrimitive
            this.continuation.resume(Result.failure(IllegalStateException(error?.content ?: "")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
