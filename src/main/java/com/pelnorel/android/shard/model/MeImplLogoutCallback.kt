/*
 * Sends a logout request and suspends until the server replies, returning a redirect URL. The
 * callback returns saml_redirect_url when the status is Success and that key is present. In every
 * other case it returns an empty string. requestLogout wraps the request in
 * suspendCancellableCoroutine, and any error thrown there is logged and passed on to the caller.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.sendRequest
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class MeImplLogoutCallback(
    private val continuation: CancellableContinuation<String>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        // A failed status or a missing key both yield an empty string, never an exception.
        val redirectUrl = when {
            status == Status.Success && responseJson.containsKey("saml_redirect_url") -> {
                responseJson["saml_redirect_url"]!!.jsonPrimitive.content
            }

            else -> ""
        }
        continuation.resume(redirectUrl)
    }
}

internal suspend fun MeImpl.requestLogout(): String =
    try {
        suspendCancellableCoroutine<String> { continuation ->
            cwApi.client.postRequest("logout", null, MeImplLogoutCallback(continuation), false)
        }
    } catch (e: Throwable) {
        // Log the failure, then hand it on to the caller.
        logger.logWithError("MeImpl", e, true)
        // Resuming with the exception makes this suspend call throw e.
        suspendCancellableCoroutine<String> { continuation ->
            continuation.resumeWithException(e)
        }
    }
