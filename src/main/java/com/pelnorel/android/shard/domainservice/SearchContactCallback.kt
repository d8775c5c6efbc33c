/*
 * Completes a suspended contact search from the server's reply. A failed status resumes with an
 * exception. Otherwise an unregistered address in error_dat takes priority, and only when there is
 * none are the account_dat entries decoded into users with the service's Json.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.contact.SearchContactResponse
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class SearchContactCallback constructor(
  private val continuation: CancellableContinuation<SearchContactResponse>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status !is Status.Success) {
      continuation.resumeWithException(Exception("Search contact is failure"))
      return
    }

    // The first "noexist" entry names an address that has no account
    val unregisteredEmailAddress =
      (((responseJson["error_dat"] as? JsonObject)
        ?.get("noexist") as? JsonArray)
        ?.firstOrNull() as? JsonPrimitive)
        ?.content
        ?: ""

    // A blank or absent address falls through to the account list, so an entry made only of spaces
    // counts as no address.
    if (unregisteredEmailAddress.isNotBlank()) {
      continuation.resume(
        SearchContactResponse.Unregistered(unregisteredEmailAddress)
      )
      return
    }

    // The keys of account_dat are ignored, and each value must be a JSON object or jsonObject
    // throws. A missing account_dat gives an empty list.
    val userResponse =
      (responseJson["account_dat"] as? JsonObject)
        ?.entries
        ?.map {
          service.json.decodeFromString(
            UserResponse.serializer(),
            it.value.jsonObject.toString()
          )
        }
        ?.toList()
        .orEmpty()

    continuation.resume(SearchContactResponse.Success(userResponse))
  }
}
