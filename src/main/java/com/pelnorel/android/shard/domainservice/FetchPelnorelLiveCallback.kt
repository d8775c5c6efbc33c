/*
 * Builds a CwLiveStart from the live-start response by checking, in order, the status, joinable,
 * app_id, access_token and real_time_message_key. The first check that fails resumes with a
 * failure, so later fields are never read. Only when every check passes does the caller get a
 * start, which carries the liveId and videoMuted given at construction.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.Result
import kotlin.coroutines.resume

/**
 * Bridges the network callback to a suspended caller by resuming the continuation once, with
 * either a CwLiveStart or a failure message. roomId and maxNum are left 0 here;
 * FetchPelnorelLiveLimitCallback copies this start and sets them.
 */
class FetchPelnorelLiveCallback(
    private val continuation: CancellableContinuation<Result<CwLiveStart>>,
    private val liveId: String,
    private val videoMuted: Boolean,
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            // On a failed status only live_error_message is read. A missing or non-primitive value
            // becomes "" and falls to the generic message, while a JSON null gives the text
            // "null", which is not blank.
            val errorMessage = (obj["live_error_message"] as? JsonPrimitive)?.content ?: ""
            if (errorMessage.isNotBlank()) {
                continuation.resume(Result.failure(IllegalStateException(errorMessage)))
            } else {
                continuation.resume(Result.failure(IllegalStateException("Request is failure")))
            }
        } else {
            // A missing joinable, or one that is not a readable boolean, counts as false.
            val joinable = (obj["joinable"] as? JsonPrimitive)?.booleanOrNull ?: false
            val message = (obj["message"] as? JsonPrimitive)?.content ?: ""
            // message may be empty here, so this failure can carry an empty text.
            if (!joinable) {
                continuation.resume(Result.failure(IllegalStateException(message)))
            } else {
                // apiId holds the app_id field. Blank values, including whitespace only, fail just
                // like absent ones.
                val apiId = (obj["app_id"] as? JsonPrimitive)?.content ?: ""
                if (apiId.isBlank()) {
                    continuation.resume(Result.failure(IllegalStateException("Invalid app id")))
                } else {
                    val accessToken = (obj["access_token"] as? JsonPrimitive)?.content ?: ""
                    if (accessToken.isBlank()) {
                        continuation.resume(Result.failure(IllegalStateException("Invalid access token")))
                    } else {
                        val realTimeMessageKey = (obj["real_time_message_key"] as? JsonPrimitive)?.content ?: ""
                        if (realTimeMessageKey.isBlank()) {
                            continuation.resume(Result.failure(IllegalStateException("Invalid Real Time Message key")))
                        } else {
                            // All three credentials are non-blank at this point.
                            continuation.resume(
                                Result.success(
                                    CwLiveStart(
                                        liveId = liveId,
                                        roomId = 0,
                                        limitNum = 0,
                                        appId = apiId,
                                        accessToken = accessToken,
                                        realTimeMessageKey = realTimeMessageKey,
                                        videoMuted = videoMuted
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
