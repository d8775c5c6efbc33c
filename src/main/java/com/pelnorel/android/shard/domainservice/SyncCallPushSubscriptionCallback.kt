package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

/**
 * Adapts a two-argument network callback to a suspended caller by resuming its continuation
 * exactly once, with success or failure.
 */
internal class SyncCallPushSubscriptionCallback(
    private val continuation: CancellableContinuation<Result<Unit>>
) : Function2<Status, JsonObject, Unit> {

    override fun invoke(syncStatus: Status, responseJson: JsonObject) {
        // A true result from isNotSuccess means the sync failed and the response body is not read.
        if (syncStatus.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Sync call push notification is failure")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
