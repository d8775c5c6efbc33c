/*
 * Resumes a suspended link-invitation check with whether the link is used, read from the reply's
 * used field, or with a RoomExistLinkInvitationException when the status is not Success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.error.RoomExistLinkInvitationException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.coroutines.resume

/**
 * API request callback when confirming the existence of a link
 */
class ApiServiceImplExistLinkInvitationCallback(private val continuation: CancellableContinuation<Boolean>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            // A missing, non-primitive or non-boolean used value counts as true, meaning used.
            continuation.resume((responseJson["used"] as? JsonPrimitive)?.booleanOrNull ?: true)
        } else {
            continuation.resumeWith(kotlin.Result.failure(RoomExistLinkInvitationException()))
        }
    }
}
