/*
 * Finishes a suspended change of a chat's read state, resuming with the read number from the
 * reply.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback returning the read number after changing the read state of a chat
 */
internal class ChangeReadChatCallback(
    private val continuation: CancellableContinuation<Long>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            // Any non-success status fails with the unable-to-send exception, and the reply JSON
            // is not consulted.
            continuation.resumeWithException(SendEventException.createUnableToSend())
            return
        }

        // On Success, read_num must be present and hold a Long. For example, {"read_num": 42}
        // resumes with 42. A missing key or a non-numeric value throws here instead, which leaves
        // the continuation unresumed.
        val readNumber = responseJson["read_num"]!!.jsonPrimitive.long
        continuation.resume(readNumber)
    }
}
