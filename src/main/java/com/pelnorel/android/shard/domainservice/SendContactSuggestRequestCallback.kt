/*
 * Resumes a suspended contact suggestion invite with the reply decoded as
 * ContactSuggestInviteResponse through the service's Json, or with an exception when the status is
 * not a success.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestInviteResponse
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SendContactSuggestRequestCallback constructor(
  private val continuation: CancellableContinuation<ContactSuggestInviteResponse>,
  private val service: ApiServiceImpl,
) : (Status, JsonObject) -> Unit {

  override fun invoke(status: Status, responseJson: JsonObject) {
    if (status !is Status.Success) {
      // On failure the server's message field becomes the exception text. If that field is absent
      // or not a primitive, the text is empty, and the reply body is not decoded.
      continuation.resumeWithException(
        Exception((responseJson["message"] as? JsonPrimitive)?.content ?: "")
      )
      return
    }
    val response =
      service.json.decodeFromString(ContactSuggestInviteResponse.serializer(), responseJson.toString())

    continuation.resume(response)
  }
}
