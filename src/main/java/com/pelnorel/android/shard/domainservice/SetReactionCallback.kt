/*
 * Resumes a suspended reaction request once the network reply arrives. A failed status becomes a
 * failure that carries the text from the reply's error field.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SetReactionCallback(
    val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, res: JsonObject) {
        // True from isNotSuccess means failure. The continuation is resumed exactly once per call.
        if (status.isNotSuccess) {
            // If the error field is absent or is not a primitive, the message is empty rather than
            // the call throwing.
            val errorMessage = (res["error"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resume(Result.failure(IllegalStateException(errorMessage)))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
