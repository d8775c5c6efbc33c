/*
 * Pairs each MediaFile being uploaded with the server's pre-upload info, in order, and resumes the
 * waiting coroutine with the pairs. A failed status or an info count that does not match ends in
 * an IllegalStateException.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal class PreUploadFilesResponseHandler(
        private val continuation: CancellableContinuation<List<Pair<MediaFile, JsonObject>>>,
        private val files: List<MediaFile>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resumeWithException(IllegalStateException("Pre upload is failure"))
            return
        }

        // Entries that are not JSON objects are dropped before the count check, so an array of
        // three entries with one string gives two entries and fails against three files.
        val uploadInfo = (responseJson["upload_info"] as? JsonArray)?.mapNotNull { it as? JsonObject }
        if (uploadInfo == null || uploadInfo.size != files.size) {
            continuation.resumeWithException(IllegalStateException("Get pre upload info is failure"))
        } else {
            // zip pairs by position: the first file goes with the first info object.
            continuation.resume(files.zip(uploadInfo))
        }
    }
}
