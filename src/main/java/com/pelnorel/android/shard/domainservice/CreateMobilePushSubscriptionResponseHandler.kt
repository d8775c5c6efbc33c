/*
 * Resolves a mobile push subscription request into its waiting coroutine. Maintenance becomes
 * NetworkException and other failed statuses become IllegalStateException. On success the
 * top-level device_id must be a non-blank primitive. The devices array is then passed through
 * DeviceJsonObjectFilter before DeviceMapper. That order matters, because DeviceMapper reads
 * element.jsonObject, which throws for any element that is not an object. Each invocation resumes
 * the continuation once, with either the result or an exception.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.domain.model.CreateMobilePushSubscription
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class CreateMobilePushSubscriptionResponseHandler(
    private val continuation: CancellableContinuation<CreateMobilePushSubscription>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        when {
            // Maintenance is tested first, so it gets NetworkException rather than the generic
            // failure below.
            status == Status.Maintenance -> {
                continuation.resumeWithException(NetworkException(1))
            }
            status.isNotSuccess -> {
                continuation.resumeWithException(IllegalStateException("Create mobile push notification is failure"))
            }
            else -> {
                // This is the device id at the top level of the response, separate from any
                // device_id inside the devices entries. A blank or non-primitive value is treated
                // as missing.
                val deviceId = responseJson["device_id"]
                    ?.let { element ->
                        (element as? JsonPrimitive)?.content
                    }?.takeIf {
                        it.isNotBlank()
                    }
                if (deviceId == null) {
                    continuation.resumeWithException(
                        IllegalStateException("Create mobile push notification is success but empty device id is returned"),
                    )
                } else {
                    // devices is null when the key is missing or not an array; non-object entries
                    // and entries DeviceMapper rejects are dropped.
                    val devices = (responseJson["devices"] as? JsonArray)
                        ?.asSequence()
                        ?.filter(DeviceJsonObjectFilter)
                        ?.mapNotNull(DeviceMapper)
                        ?.toList()
                    // The result carries a null list when there is no devices array. It carries an
                    // empty list when the array exists but no entry survives filtering and
                    // mapping.
                    continuation.resume(CreateMobilePushSubscription(deviceId, devices))
                }
            }
        }
    }
}
