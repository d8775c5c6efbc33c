/*
 * Turns a room mute-setting response into a Boolean that resumes a waiting coroutine. The result
 * is true only when update_dat.mute is the integer 1. Any non-success status resumes the coroutine
 * with a RoomSettingsException instead.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlin.Result

internal class RoomMuteSettingCallback(private val continuation: CancellableContinuation<Boolean>) :
    (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            // The API reports the mute flag as 1 when muted
            val isMute = responseJson["update_dat"]
                ?.let { it as? JsonObject }
                ?.get("mute")
                ?.let { it as? JsonPrimitive }
                ?.intOrNull
                ?.let { it == 1 }
                ?: false
            continuation.resumeWith(Result.success(isMute))
        } else {
            continuation.resumeWith(Result.failure(RoomSettingsException(9)))
        }
    }
}
