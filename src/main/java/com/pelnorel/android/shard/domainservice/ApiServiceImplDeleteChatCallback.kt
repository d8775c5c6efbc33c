/*
 * Resumes a suspended chat deletion from the network reply: Unit on Success, or the
 * SendEventException from createUnableToSend on any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

/**
 * API request callback when deleting chat
 */
class ApiServiceImplDeleteChatCallback(private val continuation: CancellableContinuation<Unit>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            continuation.resume(Unit)
        } else {
            // The reply JSON is ignored here, so every failing status yields the same exception.
            continuation.resumeWith(kotlin.Result.failure(SendEventException.createUnableToSend()))
        }
    }
}
