/*
 * Resumes a suspended bookmark deletion from the network reply: Unit on Success, otherwise an
 * exception.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.coroutines.resume

/**
 * API request callback when bookmark deleted
 */
class ApiServiceImplDeleteBookmarkCallback(private val continuation: CancellableContinuation<Unit>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            continuation.resume(Unit)
        } else {
            // The message comes from the reply's error field; when that field is missing or not a
            // primitive, the exception has no message.
            continuation.resumeWith(kotlin.Result.failure(RuntimeException((responseJson["error"] as? JsonPrimitive)?.content)))
        }
    }
}
