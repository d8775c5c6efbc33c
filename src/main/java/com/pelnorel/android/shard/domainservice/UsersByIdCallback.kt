/*
 * Decodes the users returned by an account lookup for a suspended coroutine. Each value under
 * account_dat is written back to text and decoded into a UserResponse with the service's Json.
 * Entries without a userId are dropped.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.resume

internal class UsersByIdCallback(
  private val continuation: CancellableContinuation<Result<List<UserResponse>>>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {
  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resume(Result.failure(RuntimeException("Get Account Info is failure")))
      return
    }
    // A missing or non-object account_dat becomes an empty object, so the coroutine resumes with
    // an empty list.
    val accountData = responseJson["account_dat"] as? JsonObject ?: JsonObject(emptyMap())
    // Map keys are ignored; each value must itself be a JSON object.
    val userList = accountData.map { (_, value) ->
      service.json.decodeFromString(
        deserializer = UserResponse.serializer(),
        string = value.jsonObject.toString()
      )
    }.filter { it.userId != null }

    continuation.resume(Result.success(userList))
  }
}
