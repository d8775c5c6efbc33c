/*
 * Turns the JSON reply to a file download info request into a CwFile.PreSignedUrl and resumes the
 * waiting coroutine with it. As a (Status, JsonObject) callback, it fails the coroutine with an
 * IllegalStateException on a failed status, a non-zero stats value, a missing url or a missing
 * enable_share.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import android.net.Uri
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

internal class MobileDownloadFileInfoResponseHandler(
        private val continuation: CancellableContinuation<CwFile.PreSignedUrl>,
        service: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        // A true result from isNotSuccess means the request failed, and nothing else in the body is
        // read.
        if (status.isNotSuccess) {
            continuation.resumeWithException(IllegalStateException("Request is failure"))
            // Returning here keeps the continuation from being resumed a second time, which a
            // CancellableContinuation rejects.
            return
        }

        // A missing or non-numeric stats value counts as -1, so only an explicit 0 goes on to read
        // the body. An enable_share of 1 sets the share flag to true, and any other integer sets
        // it to false.
        if (((responseJson["stats"] as? JsonPrimitive)?.longOrNull ?: -1L) != 0L) {
            continuation.resumeWithException(IllegalStateException("Can not download"))
        } else {
            (responseJson["url"] as? JsonPrimitive)?.content?.let { url ->
                (responseJson["enable_share"] as? JsonPrimitive)?.intOrNull?.let { e ->
                    continuation.resume(CwFile.PreSignedUrl(e == 1, Uri.parse(url)))
                } ?: continuation.resumeWithException(IllegalStateException("Share is empty"))
            } ?: continuation.resumeWithException(IllegalStateException("Url is empty"))
        }
    }
}
