/*
 * Handles clicks on the member-add screen by type: type 0 only logs the search tap, while any
 * other type logs the empty-search invite-link tap and opens the invite screen for the view
 * model's room id.
 */
package app.dialog

import android.view.View
import com.pelnorel.android.shard.activity.RoomInviteActivity
import com.pelnorel.android.shard.activity.RoomMemberEditActivity

class RoomMemberEditListener(private val activity: RoomMemberEditActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (type) {
                0 -> {
                    viewModel.tracker.sendLogMessage("room_member_add_tap_search")
                }
                else -> {
                    viewModel.tracker.sendLogMessage("room_member_add_search_empty_tap_invite_link")
                    val roomId = viewModel.roomId
                    startActivity(RoomInviteActivity.createIntent(this, roomId))
                }
            }
        }
    }
}
