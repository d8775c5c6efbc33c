/*
 * Resumes a waiting coroutine with the subscription_id string from a successful stop response, or
 * with an Exception on any other status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.Result

internal class StopCallPushSubscriptionCallback(private val continuation: CancellableContinuation<String>) :
    (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWith(Result.failure(Exception("Stop mobile push notification is failure")))
        } else {
            // The value is taken as the raw content of a JSON primitive, so a numeric id such as
            // 42 resumes as the string "42".
            val subscriptionId = responseJson["subscription_id"]!!.jsonPrimitive.content
            continuation.resumeWith(Result.success(subscriptionId))
        }
    }
}
