package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Resumes the suspended caller once, with a fixed failure message or with success, depending on
 * the status check.
 */
internal class SyncMobilePushSubscriptionCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : Function2<Status, JsonObject, Unit> {

    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true result from isNotSuccess counts as failure. The response JSON is passed only for
        // checking and is never read here.
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Sync mobile push notification is failure")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
