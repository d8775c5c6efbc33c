/*
 * Converts a maintenance-check reply into a CheckMaintenance value for a suspended caller, and
 * fails it with an exception when the request status is not Success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CheckMaintenance
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for checkMaintenance request
 */
internal class CheckMaintenanceCallback(private val continuation: CancellableContinuation<CheckMaintenance>) :
        (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resumeWithException(Exception("Check maintenance is failure"))
            return
        }
        // This body field is separate from the transport status. If it is missing, non-primitive
        // or not an integer it becomes null, while {"status": 2} gives 2.
        val statusCode = (responseJson["status"] as? JsonPrimitive)?.intOrNull
        val checkMaintenance = CheckMaintenance(statusCode)
        continuation.resume(checkMaintenance)
    }
}
