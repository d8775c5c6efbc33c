package com.pelnorel.android.shard.activity

internal fun RoomSettingsActivity.onAllowAddTaskClick(unit: Unit) {
    // When muted, return before anything is logged or any permission is sent.
    if (viewModel.isMuted()) return
    val roomPermission = buildRoomPermission(allowAddTask = true)
    tracker.logAction(action = "room_setting_update_permission_allow_add_task",
                      roomId = viewModel.roomId,
                      value = roomPermission.allowAddTask)
    sendRoomPermission(roomPermission)
}
