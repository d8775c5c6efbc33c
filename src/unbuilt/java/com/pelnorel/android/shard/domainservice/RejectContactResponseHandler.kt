package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class RejectContactResponseHandler(
        private val continuation: CancellableContinuation<
        Unit>
) : (Status, JsonObject) -> Unit {

    /**
     * Only the status check decides the outcome. The body is never read, and success resumes with
     * Unit.
     */
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (ComposeHelpers.checkStatus(status, "status", responseJson, "<anonymous parameter 1>")) {
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Reject is failure"), continuation)
        } else {
            continuation.resume(Unit)
        }
    }
}
