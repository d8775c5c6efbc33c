/*
 * Resumes a waiting coroutine with an InvitationLink built from a network reply's "link_status"
 * text and "link_info" object.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.InvitationLink
import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class InvitationLinkInfoCallback(
    private val continuation: CancellableContinuation<Result<InvitationLink>>,
    apiServiceImpl: ApiServiceImpl
) : Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Fetch room is failure")))
        } else {
            // A missing or non-primitive link_status becomes an empty string rather than a
            // failure.
            val linkStatus: String = (responseJson["link_status"] as? JsonPrimitive)?.content ?: ""

            // Only link_info is required: if it is absent or not a JSON object, the result is a
            // failure even though the status was a success.
            val linkInfo = responseJson["link_info"] as? JsonObject ?: return continuation.resume(Result.failure(IllegalStateException("Link info data is empty")))
            continuation.resume(Result.success(InvitationLink(linkStatus, linkInfo)))
        }
    }
}
