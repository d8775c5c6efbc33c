/*
 * Logs the member-request tap for the current room, then starts the member request list screen
 * through memberLauncher, passing the room id under "ROOM_ID".
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import com.pelnorel.android.shard.tracker.TrackerImpl

internal fun TimelineActivity.requestMemberList() {
    (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_member_request", viewModel.roomId, null)
    memberLauncher.launch(
        Intent(this, MemberRequestListActivity::class.java)
            .apply {
                val roomId = viewModel.roomId
                putExtra("ROOM_ID", roomId)
            }
    )
}
