package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function2

/**
 * Adapts a two-argument network callback to a suspended caller by resuming its continuation
 * exactly once, with success or failure.
 */
internal class SyncCallPushSubscriptionCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : Function2<Status, JsonObject, Unit> {

    override fun invoke(syncStatus: Status, responseJson: JsonObject) {
        // A true result from checkStatus means the sync failed and the response body is not read.
        if (ComposeHelpers.checkStatus(syncStatus, "syncStatus", responseJson, "<anonymous parameter 1>")) {
            AppUtils.resumeWithFailure(
                AppUtils.failureFromMessage("Sync call push notification is failure"),
                continuation
            )
        } else {
            ComposeHelpers.resumeUnit(Unit, continuation)
        }
    }
}
