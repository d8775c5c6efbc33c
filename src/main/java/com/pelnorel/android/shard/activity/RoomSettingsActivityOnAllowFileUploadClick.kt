/*
 * Returns early if the view model reports the room muted. Otherwise it builds a permission with
 * toggleUploadFile set, logs the resulting allowUploadFile as the tracing flag, and sends that
 * permission.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl

internal fun RoomSettingsActivity.onAllowFileUploadClick(unit: Unit) {
    if (viewModel.isMuted()) return
    val roomPermission = buildRoomPermission(toggleUploadFile = true)
    (tracker as TrackerImpl).logAction(roomId = viewModel.roomId,
                      action = "room_setting_update_permission_allow_file_upload",
                      isTracingEvent = roomPermission.allowUploadFile)
    sendRoomPermission(roomPermission)
}
