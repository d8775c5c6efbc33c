/*
 * Turns a Status and JsonObject network callback into the result of a suspended coroutine. Each
 * invoke resumes the continuation once: with success, or with a fixed-message
 * IllegalStateException when isNotSuccess is true. The JSON is never read.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class ToggleTaskCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(checkStatus: Status, responseJson: JsonObject) {
        if (checkStatus.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Could not toggle task")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
