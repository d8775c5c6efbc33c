/*
 * Completes a suspended request for older bookmarked messages, with the same flow as the
 * latest-bookmark callback: a non-success status resumes with a failure, and a success is decoded
 * from the re-serialised JSON into a BookmarkListResponse by the service's Json instance.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.repository.datasource.bookmark.BookmarkListResponse
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

class LoadMyOldBookmarkMessagesCallback(
    private val continuation: CancellableContinuation<Result<BookmarkListResponse>>,
    private val service: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            continuation.resume(Result.failure(Exception("Request is failure")))
        } else {
            val result: BookmarkListResponse =
                service.json.decodeFromString(BookmarkListResponse.serializer(), responseJson.toString())
            continuation.resume(Result.success(result))
        }
    }
}
