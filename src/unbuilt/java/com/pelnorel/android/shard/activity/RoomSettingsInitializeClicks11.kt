package com.pelnorel.android.shard.activity

internal fun RoomSettingsActivity.onAllowFileUploadClick(unit: Unit) {
    // When muted, return before anything is logged or any permission is sent.
    if (viewModel.isMuted()) return
    val roomPermission = buildRoomPermission(allowUploadFile = true)
    tracker.logAction(action = "room_setting_update_permission_allow_file_upload",
                      roomId = viewModel.roomId,
                      value = roomPermission.allowUploadFile)
    sendRoomPermission(roomPermission)
}
