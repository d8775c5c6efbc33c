/*
 * Checks a live-start response and resumes the waiting coroutine with either a CwLiveStart or an
 * Exception. On a failure status it passes on the server's live_error_message when one is present.
 * On success it requires app_id, live_id, access_token and real_time_message_key, in that order,
 * and fails on the first one that is blank. It then builds the result with the isNewLive flag
 * given at construction.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.Result

internal class StartPelnorelLiveCallback(
    private val continuation: CancellableContinuation<CwLiveStart>,
    private val isNewLive: Boolean
) :
    (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status != Status.Success) {
            // A missing or non-primitive live_error_message becomes an empty string, which the
            // blank check below turns into the generic failure message.
            val liveErrorMessage =
                (responseJson["live_error_message"] as? JsonPrimitive)?.content.orEmpty()
            if (liveErrorMessage.isNotBlank()) {
                continuation.resumeWith(Result.failure(Exception(liveErrorMessage)))
            } else {
                continuation.resumeWith(Result.failure(Exception("Request is failure")))
            }
        } else {
            val appId = (responseJson["app_id"] as? JsonPrimitive)?.content.orEmpty()
            if (appId.isBlank()) {
                continuation.resumeWith(Result.failure(Exception("Invalid app id")))
                // Returning right after each resume means the continuation is resumed only once
                // and the later fields are not read.
                return
            }

            val liveId = (responseJson["live_id"] as? JsonPrimitive)?.content.orEmpty()
            if (liveId.isBlank()) {
                continuation.resumeWith(Result.failure(Exception("Invalid live id")))
                return
            }

            val accessToken = (responseJson["access_token"] as? JsonPrimitive)?.content.orEmpty()
            if (accessToken.isBlank()) {
                continuation.resumeWith(Result.failure(Exception("Invalid access token")))
                return
            }

            val realtimeMessageKey =
                (responseJson["real_time_message_key"] as? JsonPrimitive)?.content.orEmpty()
            if (realtimeMessageKey.isBlank()) {
                continuation.resumeWith(Result.failure(Exception("Invalid Real Time Message key")))
                return
            }

            // The two numeric arguments are filled with zero here instead of being taken from the
            // response.
            val liveStart = CwLiveStart(
                liveId,
                0L,
                0,
                appId,
                accessToken,
                realtimeMessageKey,
                isNewLive
            )

            continuation.resumeWith(Result.success(liveStart))
        }
    }
}
