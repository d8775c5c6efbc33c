package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Callback of a pull batch request. It either resumes [continuation] at once or
 * hands the response to [handleBatchResponse] in a coroutine launched on [updater].
 */
internal class PullBatchResponseHandler(
    private val continuation: CancellableContinuation<UpdateEvent>,
    private val pull: GetUpdaterImpl.Pull,
    private val updater: GetUpdaterImpl
) : Function2<Status, JsonObject, Unit> {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {

            // While login is in progress, the response is not handled, and the caller resumes at
            // once with the event built with false.
            if ((updater.loginProcessStateHolder as LoginProcessStateHolderImpl).loginInProgress.get()) {
                continuation.resume(pull.buildEvent(false))
                return
            }

            updater.launch {
                handleBatchResponse(responseJson, updater, pull, continuation)
            }

        } else { // A failed batch changes nothing
            continuation.resume(pull.buildEvent(false))
        }
    }
}
