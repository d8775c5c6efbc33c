package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.error.AppUtils
import results.ResultSupport
import app.params.ComposeHelpers

class FinishFtuxCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (ComposeHelpers.checkStatus(status, "status", obj, "res")) {
            // With no "message" in the response, the failure carries an empty string; there is no
            // fallback text here.
            val errorMessage: String = (obj["message"] as? JsonPrimitive)?.content.orEmpty()
            ResultSupport.resume(AppUtils.failureFromMessage(errorMessage), continuation)
        } else {
            ComposeHelpers.resumeUnit(Unit, continuation)
        }
    }
}
