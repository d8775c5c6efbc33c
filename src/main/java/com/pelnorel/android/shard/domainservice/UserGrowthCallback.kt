/*
 * Resumes a coroutine that waits for user growth data, using a status-and-JSON callback. A failure
 * status gives a RuntimeException result. Otherwise the JSON object is written back to text and
 * decoded into UserGrowthResponse with the service's Json instance, which sets the decoding rules.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class UserGrowthCallback(
  private val continuation: CancellableContinuation<Result<UserGrowthResponse>>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {
  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resume(Result.failure(RuntimeException("getUserGrowth is failure")))
      return
    }
    val response = service.json.decodeFromString(
      deserializer = UserGrowthResponse.serializer(),
      string = responseJson.toString()
    )
    continuation.resume(Result.success(response))
  }
}
