/*
 * Resumes a suspended message search with the whole reply decoded as SearchMessageResponse, or
 * with an exception when the status is not a success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.searchmessage.SearchMessageResponse
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class SearchMessageCallback(
  private val continuation: CancellableContinuation<SearchMessageResponse>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status !is Status.Success) {
      continuation.resumeWithException(Exception("Message search is failure"))
      return
    }
    // The reply is written back to a string and parsed again with the service's Json, so that
    // instance's settings govern the decoding.
    val response =
      service.json.decodeFromString(SearchMessageResponse.serializer(), responseJson.toString())

    continuation.resume(response)
  }
}
