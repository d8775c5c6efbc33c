/*
 * Reads four allow_* flags from the update_dat object of a room permission response and resumes
 * the suspended caller with a RoomPermission built from them. Each flag is parsed on its own, so
 * one malformed flag does not affect the others. A non-success status skips parsing and resumes
 * with a RoomSettingsException.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.shard.network.Status
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlin.Result

internal class RoomPermissionCallback(private val continuation: CancellableContinuation<RoomPermission>) :
    (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            // Each permission flag is 1 when allowed
            val allowSeeMember = responseJson["update_dat"]
                ?.let { it as? JsonObject }
                ?.get("allow_see_member")
                ?.let { it as? JsonPrimitive }
                ?.intOrNull
                ?.let { it == 1 }
                ?: false
            val allowUploadFile = responseJson["update_dat"]
                ?.let { it as? JsonObject }
                ?.get("allow_upload_file")
                ?.let { it as? JsonPrimitive }
                ?.intOrNull
                ?.let { it == 1 }
                ?: false
            val allowAddTask = responseJson["update_dat"]
                ?.let { it as? JsonObject }
                ?.get("allow_add_task")
                ?.let { it as? JsonPrimitive }
                ?.intOrNull
                ?.let { it == 1 }
                ?: false
            val sendMessage = responseJson["update_dat"]
                ?.let { it as? JsonObject }
                ?.get("allow_send_message")
                ?.let { it as? JsonPrimitive }
                ?.intOrNull
                ?.let { it == 1 }
                ?: false

            // The arguments are positional, so their order decides which field each flag lands in:
            // see member, upload file, add task, then send message.
            val roomPermission = RoomPermission(
                allowSeeMember,
                allowUploadFile,
                allowAddTask,
                sendMessage
            )
            continuation.resumeWith(Result.success(roomPermission))
        } else {
            continuation.resumeWith(Result.failure(RoomSettingsException(9)))
        }
    }
}
