/*
 * Turns the status and JSON body of a call push subscription request into the result of a
 * suspended coroutine, calling resume or resumeWithException once on every path. Failures become
 * exceptions. A success yields a CreateCallPushSubscription built from the subscription_id field.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.domain.model.CreateCallPushSubscription
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class CreateCallPushSubscriptionResponseHandler(
    private val continuation: CancellableContinuation<CreateCallPushSubscription>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        when {
            // As the first branch, Maintenance always maps to NetworkException, whatever
            // isNotSuccess reports for it.
            status == Status.Maintenance -> {
                continuation.resumeWithException(NetworkException(1))
            }
            status.isNotSuccess -> {
                continuation.resumeWithException(IllegalStateException("Create call push notification is failure"))
            }
            else -> {
                // The value must be a JSON primitive with non-blank content. A missing key, an
                // object, an array or "  " gives null. A number such as 42 is taken as the string
                // "42".
                val subscriptionId = responseJson["subscription_id"]
                    ?.let { element ->
                        (element as? JsonPrimitive)?.content
                    }?.takeIf {
                        it.isNotBlank()
                    }
                if (subscriptionId == null) {
                    continuation.resumeWithException(IllegalStateException("Subscription id is empty"))
                } else {
                    continuation.resume(CreateCallPushSubscription(subscriptionId))
                }
            }
        }
    }
}
