package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function2

/**
 * Decides on the status alone, so the response JSON is never read.
 */
internal class UpdateRoomCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        // Any status other than Success, whatever its kind, fails with the same message.
        if (status == Status.Success) {
            ComposeHelpers.resumeUnit(Unit, continuation)
        } else {
            AppUtils.resumeWithFailure(
                AppUtils.failureFromMessage("Update request is failure"),
                continuation
            )
        }
    }
}
