/*
 * Completes a suspended feedback send with Unit on a successful status and with an exception
 * otherwise. The reply body is never read, so any success counts as done.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SendFeedbackCallback constructor(
  private val continuation: CancellableContinuation<Unit>,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status !is Status.Success) {
      continuation.resumeWithException(Exception("Request is failure"))
      return
    }
    continuation.resume(Unit)
  }
}
