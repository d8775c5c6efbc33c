/*
 * Turns a join-room response into a Result for a waiting coroutine. A status failure or a
 * server-reported error resumes with an InvitationLinkException; otherwise the success value
 * carries the do_request flag.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.error.InvitationLinkException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.coroutines.resume

internal class JoinPublicRoomCallback(
  private val continuation: CancellableContinuation<Result<Boolean>>
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resume(Result.failure(InvitationLinkException(9)))
      return
    }
    // A missing or non-primitive field becomes an empty string, so both error and message must be
    // non-blank to count as an error.
    val error = (responseJson["error"] as? JsonPrimitive)?.content ?: ""
    val message = (responseJson["message"] as? JsonPrimitive)?.content ?: ""
    // An error that has a blank message is ignored and falls through to success.
    if (error.isNotBlank() && message.isNotBlank()) {
      val exception = when (error) {
        "limited" -> InvitationLinkException(3, message)
        "external" -> InvitationLinkException(5, message)
        else -> InvitationLinkException(4, message)
      }
      continuation.resume(Result.failure(exception))
      return
    }
    // An absent or non-boolean do_request defaults to false, so {} resumes with success(false).
    val doRequest = (responseJson["do_request"] as? JsonPrimitive)?.booleanOrNull ?: false
    continuation.resume(Result.success(doRequest))
  }
}
