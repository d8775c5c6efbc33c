/*
 * Turns the server's reply to a room setting save into a coroutine result. A non-success status
 * resumes the caller with RoomSettingUpdateException; otherwise the caller gets whether
 * update_dat.public equals 1.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.error.RoomSettingUpdateException
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

internal class SaveRoomSettingCallback constructor(
    private val continuation: CancellableContinuation<Boolean>,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status !is Status.Success) {
            continuation.resumeWithException(RoomSettingUpdateException())
            return
        }
        // A missing or non-object update_dat, or a missing or non-integer public, gives false
        // rather than an error; only the integer 1 gives true.
        val isPublic =
            ((responseJson["update_dat"] as? JsonObject)
                ?.get("public") as? JsonPrimitive)
                ?.intOrNull == 1

        continuation.resume(isPublic)
    }
}
