/*
 * Reads the room id from a create-with-preset-icon response and resumes the coroutine with it as a
 * Long. A failed status, an "error" key or an unusable room_id all resume with
 * RoomAddException.create().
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

internal class CreateRoomPreSetIconResponseHandler(
    private val continuation: CancellableContinuation<Long>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        when {
            status.isNotSuccess ->
                continuation.resumeWithException(RoomAddException.create())
            // A success status still fails if the body has an "error" key at all, whatever its
            // value.
            responseJson.containsKey("error") ->
                continuation.resumeWithException(RoomAddException.create())
            else -> {
                // longOrNull parses the primitive's content. Both 17 and "17" give 17L. Values
                // such as 1.5 or "abc", or a number beyond Long's range, give null and fail.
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
