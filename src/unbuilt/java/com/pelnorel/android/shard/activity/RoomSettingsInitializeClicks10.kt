package com.pelnorel.android.shard.activity

internal fun RoomSettingsActivity.onAllowShowMembersClick(unit: Unit) {
    // When muted, return before anything is logged or any permission is sent.
    if (viewModel.isMuted()) return
    val roomPermission = buildRoomPermission(allowSeeMember = true)
    tracker.logAction(action = "room_setting_update_permission_allow_show_members",
                      roomId = viewModel.roomId,
                      value = roomPermission.allowSeeMember)
    sendRoomPermission(roomPermission)
}
