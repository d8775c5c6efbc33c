/*
 * Resumes a waiting coroutine with the device_id string from a successful stop response, or with
 * an Exception on any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.Result

internal class StopMobilePushSubscriptionCallback(private val continuation: CancellableContinuation<String>) :
    (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWith(Result.failure(Exception("Stop mobile push notification is failure")))
        } else {
            // A missing or non-primitive device_id resumes with an empty string instead of
            // failing, so a success result can carry an empty id.
            val subscriptionId = responseJson["device_id"]?.let { it as? JsonPrimitive }?.content.orEmpty()
            continuation.resumeWith(Result.success(subscriptionId))
        }
    }
}
