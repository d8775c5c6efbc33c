/*
 * Resumes with Unit when the status succeeds. Otherwise it resumes with a failure whose text is
 * the body's message, or empty when that is absent or not a primitive.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class FinishFtuxCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            val errorMessage: String = (obj["message"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resume(Result.failure(IllegalStateException(errorMessage)))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
