package com.pelnorel.android.shard.domainservice

import app.error.AppUtils
import app.params.ComposeHelpers
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal class PreUploadFilesResponseHandler(
        private val continuation: CancellableContinuation<List<Pair<Any?, JsonObject>>>,
        private val files: List<Any?>
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (ComposeHelpers.checkStatus(status, "status", responseJson, "responseJson")) {
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Pre upload is failure"), continuation)
            return
        }

        // Entries that are not objects are dropped, so one stray element makes the counts differ
        // and the call fails.
        val uploadInfo = (responseJson["upload_info"] as? JsonArray)?.mapNotNull { it as? JsonObject }
        // zip pairs by position, so each file needs exactly one info object. Three files need
        // three entries.
        if (uploadInfo == null || uploadInfo.size != files.size) {
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Get pre upload info is failure"), continuation)
        } else {
            continuation.resume(files.zip(uploadInfo))
        }
    }
}
