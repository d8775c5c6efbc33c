package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.Result
import kotlin.coroutines.resume

class GeneratePelnorelIdCallback(
    private val continuation: CancellableContinuation<Result<PelnorelId>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("generate pelnorel id is failure")))
        } else {
            // Only an absent or non-primitive "cwid" fails. An empty string still becomes a
            // PelnorelId, and a JSON null yields the text "null", since that is JsonNull's
            // content.
            val cwid = (obj["cwid"] as? JsonPrimitive)?.content
            if (cwid == null) {
                continuation.resume(Result.failure(IllegalStateException("generate pelnorel id is empty")))
            } else {
                continuation.resume(Result.success(PelnorelId(cwid)))
            }
        }
    }

}
