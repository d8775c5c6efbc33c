package com.pelnorel.android.shard.domainservice

import android.net.Uri
import app.error.AppUtils
import app.params.ComposeHelpers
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
        // A true result from checkStatus means the request failed, and nothing else in the body is
        // read.
        if (ComposeHelpers.checkStatus(status, "status", responseJson, "responseJson")) {
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Request is failure"), continuation)
            return
        }

        // A missing or non-numeric "stats" counts as -1, so only an explicit 0 leads on to reading
        // the URL.
        if (((responseJson["stats"] as? JsonPrimitive)?.longOrNull ?: -1L) != 0L) {
            AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Can not download"), continuation)
        } else {
            (responseJson["url"] as? JsonPrimitive)?.content?.let { url ->
                (responseJson["enable_share"] as? JsonPrimitive)?.intOrNull?.let { e ->
                    continuation.resume(CwFile.PreSignedUrl(e == 1, Uri.parse(url)))
                } ?: AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Share is empty"), continuation)
            } ?: AppUtils.resumeWithFailure(AppUtils.failureFromMessage("Url is empty"), continuation)
        }
    }
}
