package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function2

/**
 * Resumes the caller once and ignores the response body. Only the status check decides the
 * outcome.
 */
internal class UpdateProfileCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true result from checkStatus counts as failure, which resumes with a fixed message.
        if (ComposeHelpers.checkStatus(
                status,
                "status",
                responseJson,
                "<anonymous parameter 1>"
            )
        ) {
            AppUtils.resumeWithFailure(
                AppUtils.failureFromMessage("Update profile is failure"),
                continuation
            )
        } else {
            ComposeHelpers.resumeUnit(Unit, continuation)
        }
    }
}
