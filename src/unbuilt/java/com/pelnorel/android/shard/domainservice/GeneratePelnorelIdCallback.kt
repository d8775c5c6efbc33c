package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.error.AppUtils
import results.ResultSupport
import app.params.ComposeHelpers
import kotlin.Result
import kotlin.coroutines.resume

class GeneratePelnorelIdCallback(
    private val continuation: CancellableContinuation<Result<PelnorelId>>
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (ComposeHelpers.checkStatus(status, "status", obj, "responseJson")) {
            ResultSupport.resume(AppUtils.failureFromMessage("generate pelnorel id is failure"), continuation)
        } else {
            // Only an absent or non-primitive "cwid" fails. An empty string still becomes a
            // PelnorelId, and a JSON null yields the text "null", since that is JsonNull's
            // content.
            val cwid = (obj["cwid"] as? JsonPrimitive)?.content
            if (cwid == null) {
                ResultSupport.resume(AppUtils.failureFromMessage("generate pelnorel id is empty"), continuation)
            } else {
                continuation.resume(Result.success(PelnorelId(cwid)))
            }
        }
    }

}
