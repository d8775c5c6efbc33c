/*
 * Resumes a suspended coroutine with the reaction types decoded from a response, or with an
 * IllegalStateException when the status is not a success.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionTypesResponse
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class ReactionTypesCallback constructor(
  private val continuation: CancellableContinuation<ReactionTypesResponse>,
  private val service: ApiServiceImpl
) : Function2<Status, JsonObject, Unit> {
  override fun invoke(status: Status, res: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resumeWithException(IllegalStateException("Cannot read getReactionTypes"))
    } else {
      // The JsonObject is printed back to text and decoded with the service's Json configuration.
      // A decoding error is thrown from invoke and never reaches the continuation.
      val response = service.json.decodeFromString(ReactionTypesResponse.serializer(), res.toString())
      continuation.resume(response)
    }
  }
}
