package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function2

/**
 * Resumes the waiting coroutine once. The caller learns only success or failure, never the task's
 * new state.
 */
internal class ToggleTaskCallback(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function2<Status, JsonObject, Unit> {
    override fun invoke(checkStatus: Status, responseJson: JsonObject) {
        // Returns true on failure, so the branches read inverted: failure comes first and success
        // falls to else.
        if (ComposeHelpers.checkStatus(
                checkStatus,
                "checkStatus",
                responseJson,
                "<anonymous parameter 1>"
            )
        ) {
            AppUtils.resumeWithFailure(
                AppUtils.failureFromMessage("Could not toggle task"),
                continuation
            )
        } else {
            ComposeHelpers.resumeUnit(Unit, continuation)
        }
    }
}
