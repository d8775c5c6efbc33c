/*
 * Bridges a status-and-JSON response callback to a suspended coroutine that waits for an invite
 * result. A non-success status resumes with a STATUS_FALSE failure. Otherwise the service's
 * inviteContactMapper turns the JSON into the result.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.contact.invite.InviteContactApiException
import com.pelnorel.android.domain.contact.invite.InviteContactResult
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class InviteContactCallback(
  private val continuation: CancellableContinuation<Result<InviteContactResult>>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resume(
        Result.failure(InviteContactApiException(InviteContactApiException.Type.STATUS_FALSE))
      )
      // Returning here keeps the continuation from being resumed a second time, which would throw.
      return
    }

    try {
      val inviteContactResponse = service.inviteContactMapper.mapResponse(responseJson)
      continuation.resume(Result.success(inviteContactResponse))
    } catch (e: InviteContactApiException) {
      continuation.resume(Result.failure(e))
    }
  }
}
