/*
 * Decodes the whole response body into a ContactSuggestTargetResponse on success. On failure it
 * resumes with the body's message, which is empty when that is absent or not a primitive.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.Result
import kotlin.coroutines.resume

class GetContactSuggestCallback(
    private val continuation: CancellableContinuation<Result<ContactSuggestTargetResponse>>,
    private val json: Json
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            val errorMessage: String = (obj["message"] as? JsonPrimitive)?.content.orEmpty()
            continuation.resume(Result.failure(IllegalStateException(errorMessage)))
        } else {
            // The object is turned back into text and decoded again. A body that doesn't fit the
            // serializer makes decodeFromString throw out of invoke rather than resuming with a
            // failure.
            val contactSuggestTargetResponse =
                json.decodeFromString(ContactSuggestTargetResponse.serializer(), obj.toString())
            continuation.resume(Result.success(contactSuggestTargetResponse))
        }
    }
}
