package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.jvm.functions.Function2

/**
 * Unlike the other callbacks, this one forwards the server's own error text instead of a fixed
 * message.
 */
internal class UnsetReactionCallback : Function2<Status, JsonObject, Unit> {
    private val continuation: CancellableContinuation<Result<Unit>>

    internal constructor(optionalParameters: CancellableContinuation<Result<Unit>>) {
        this.continuation = optionalParameters
    }

    override fun invoke(status: Status, res: JsonObject) {
        if (ComposeHelpers.checkStatus(
                status,
                "status",
                res,
                "res"
            )
        ) {
            // If "error" is absent or is not a primitive, the failure carries an empty message
            // rather than throwing.
            val error = res["error"] as? JsonPrimitive
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage(error?.content ?: ""), this.continuation)
        } else {
            ComposeHelpers.resumeUnit(Unit, this.continuation)
        }
    }
}
