package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class ConfirmPrivacyPolicyResponseHandler(
    private val continuation: CancellableContinuation<Unit>,
) : (Status, JsonObject) -> Unit {

    // The response is ignored; the request only needs to complete.
    override fun invoke(status: Status, responseJson: JsonObject) {
        // Resumes with Unit for every status, including failure and maintenance, so the caller
        // never receives an error.
        continuation.resume(Unit)
    }
}
