/*
 * Resumes a suspended room deletion when the network reply arrives: Unit on Success, a
 * RuntimeException otherwise.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

/**
 * API request callback when deleting room
 */
class ApiServiceImplDeleteRoomCallback(private val continuation: CancellableContinuation<Unit>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            continuation.resume(Unit)
        } else {
            // Any status other than Success lands here, and the reply JSON is not inspected for
            // details.
            continuation.resumeWith(kotlin.Result.failure(RuntimeException("Could not delete room")))
        }
    }
}
