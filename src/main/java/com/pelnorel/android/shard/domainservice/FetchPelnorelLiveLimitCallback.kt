/*
 * Second stage of starting a live. It takes the CwLiveStart made by FetchPelnorelLiveCallback and
 * a room id, reads max_num from the response and resumes with a new start that keeps the first
 * stage's fields and fills in roomId and limitNum.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlin.Result
import kotlin.coroutines.resume

class FetchPelnorelLiveLimitCallback(
    private val continuation: CancellableContinuation<Result<CwLiveStart>>,
    private val start: CwLiveStart,
    private val roomId: Long,
) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, obj: JsonObject) {
        if (status.isNotSuccess) {
            // On failure the first-stage start is dropped and the body is not read.
            continuation.resume(Result.failure(IllegalStateException("Request is failure")))
        } else {
            // A missing, non-numeric or out-of-Int-range max_num becomes 0, so it can't be told
            // apart from a real limit of 0.
            val maxNum = (obj["max_num"] as? JsonPrimitive)?.intOrNull ?: 0
            continuation.resume(
                Result.success(
                    CwLiveStart(
                        liveId = start.liveId,
                        roomId = roomId,
                        limitNum = maxNum,
                        appId = start.appId,
                        accessToken = start.accessToken,
                        realTimeMessageKey = start.realTimeMessageKey,
                        videoMuted = start.videoMuted
                    )
                )
            )
        }
    }
}
