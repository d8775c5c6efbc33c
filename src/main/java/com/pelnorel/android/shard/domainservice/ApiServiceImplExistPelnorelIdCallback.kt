/*
 * Resumes a suspended check of a Pelnorel ID with the reply's used flag, or with a
 * RuntimeException when the status is not Success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.coroutines.resume

/**
 * API request callback when confirm PelnorelId existence
 */
class ApiServiceImplExistPelnorelIdCallback(private val continuation: CancellableContinuation<Boolean>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            // If used is absent or doesn't parse as a boolean, the ID is reported as used (true).
            continuation.resume((responseJson["used"] as? JsonPrimitive)?.booleanOrNull ?: true)
        } else {
            continuation.resumeWith(kotlin.Result.failure(RuntimeException("Fetch check pelnorel id is failure")))
        }
    }
}
