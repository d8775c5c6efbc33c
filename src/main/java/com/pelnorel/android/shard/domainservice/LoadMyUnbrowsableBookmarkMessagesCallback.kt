/*
 * Completes a suspended request for bookmarked messages hidden from the user. A non-success status
 * resumes with a failure; on success the JSON object is turned back into a string and decoded by
 * the service's Json instance into an UnbrowsableBookmarkResponse, which is resumed unchanged.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.bookmark.UnbrowsableBookmarkResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

class LoadMyUnbrowsableBookmarkMessagesCallback(
    private val continuation: CancellableContinuation<Result<UnbrowsableBookmarkResponse>>,
    private val service: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Request is failure")))
        } else {
            val result: UnbrowsableBookmarkResponse =
                service.json.decodeFromString(UnbrowsableBookmarkResponse.serializer(), responseJson.toString())
            continuation.resume(Result.success(result))
        }
    }
}
