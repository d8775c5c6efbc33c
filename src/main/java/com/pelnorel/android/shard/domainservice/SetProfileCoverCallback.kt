package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resume
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SetProfileCoverCallback(
    val continuation: CancellableContinuation<Result<Unit>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, response: JsonObject) {
        // True from isNotSuccess means failure with a fixed message, and success resumes with Unit.
        // Resume happens once per call.
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Set profile cover is failure")))
        } else {
            continuation.resume(Result.success(Unit))
        }
    }
}
