/*
 * Tracks the leave-room tap, then hands the leave dialog lambda to FragmentUtils.showIfAbsent
 * under tag LeaveRoomConfirmDialog.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.util.FragmentUtils

internal fun RoomSettingsActivity.onLeaveRoomClick(unit: Unit) {
    viewModel.userActionTrackingService.track(name = "room_description_tap_leave_room")
    FragmentUtils.showIfAbsent(
        supportFragmentManager, "LeaveRoomConfirmDialog",
        leaveRoomDialogLambda,
    )
}
