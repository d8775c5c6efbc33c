/*
 * Maps a room creation response to the new room's id for a suspended coroutine. Any failure
 * resumes it with RoomAddException.create(): a failed status, an "error" key, or a room_id that is
 * not a Long.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.shard.error.RoomAddException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

internal class CreateRoomResponseHandler(
    private val continuation: CancellableContinuation<Long>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        when {
            status.isNotSuccess ->
                continuation.resumeWithException(RoomAddException.create())
            // The presence of the key is enough to fail, even when the status reports success.
            responseJson.containsKey("error") ->
                continuation.resumeWithException(RoomAddException.create())
            else -> {
                // The content is parsed as a Long. A quoted "5" and a bare 5 both give 5L. A
                // fraction or a non-numeric string gives null.
                val roomId = responseJson["room_id"]?.let { jsonElement ->
                    (jsonElement as? JsonPrimitive)?.longOrNull
                }
                if (roomId == null) {
                    continuation.resumeWithException(RoomAddException.create())
                } else {
                    continuation.resume(roomId)
                }
            }
        }
    }
}
