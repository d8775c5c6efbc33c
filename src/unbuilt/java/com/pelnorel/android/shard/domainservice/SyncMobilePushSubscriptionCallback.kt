package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function2

/**
 * Resumes the suspended caller once, with a fixed failure message or with success, depending on
 * the status check.
 */
internal class SyncMobilePushSubscriptionCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : Function2<Status, JsonObject, Unit> {

    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true result from checkStatus counts as failure. The response JSON is passed only for
        // checking and is never read here.
        if (ComposeHelpers.checkStatus(
                status,
                "status",
                responseJson,
                "responseJson"
            )
        ) {
            AppUtils.resumeWithFailure(
                AppUtils.failureFromMessage("Sync mobile push notification is failure"),
                continuation
            )
        } else {
            ComposeHelpers.resumeUnit(Unit, continuation)
        }
    }
}
