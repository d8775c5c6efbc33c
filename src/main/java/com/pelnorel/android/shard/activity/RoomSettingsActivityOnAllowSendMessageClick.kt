/*
 * Returns early if the view model reports the room muted. Otherwise it builds a permission with
 * toggleSendMessage set, logs the resulting allowSendMessage as the tracing flag, and sends that
 * permission.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl

internal fun RoomSettingsActivity.onAllowSendMessageClick(unit: Unit) {
    if (viewModel.isMuted()) return
    val roomPermission = buildRoomPermission(toggleSendMessage = true)
    (tracker as TrackerImpl).logAction(roomId = viewModel.roomId,
                      action = "room_setting_update_permission_allow_send_message",
                      isTracingEvent = roomPermission.allowSendMessage)
    sendRoomPermission(roomPermission)
}
