package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class RequestContactResponseHandler(
        private val continuation: CancellableContinuation<Unit>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (ComposeHelpers.checkStatus(status, "status", responseJson, "responseJson")) {
            // The server's own "message" becomes the failure text. If the field is missing or not
            // a primitive, the text is empty.
            val message = (responseJson["message"] as? JsonPrimitive)?.content ?: ""
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage(message), continuation)
        } else {
            continuation.resume(Unit)
        }
    }
}
