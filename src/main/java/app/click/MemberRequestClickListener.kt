/*
 * Handles clicks on a member request row in one of two modes, fixed by which constructor is used.
 * The constructor that takes the request first sets mode 1. That mode flips the request's checked
 * flag, reports the adapter's new checked count and syncs the row checkbox. The constructor that
 * takes the adapter first sets mode 0, which opens the requester's profile screen.
 */
package app.click

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.adapter.MemberRequestListAdapter

class MemberRequestClickListener : View.OnClickListener {

    private val mode: Int
    private val memberRequest: MemberRequestListAdapter.MemberRequest
    private val adapter: MemberRequestListAdapter
    private val holder: MemberRequestListAdapter.MemberRequestListHolder

    constructor(memberRequest: MemberRequestListAdapter.MemberRequest, adapter: MemberRequestListAdapter, holder: MemberRequestListAdapter.MemberRequestListHolder) {
        this.mode = 1
        this.memberRequest = memberRequest
        this.adapter = adapter
        this.holder = holder
    }

    /**
     * Only the argument order tells the two constructors apart, so swapping the adapter and the
     * request selects the other mode.
     */
    constructor(adapter: MemberRequestListAdapter, memberRequest: MemberRequestListAdapter.MemberRequest, holder: MemberRequestListAdapter.MemberRequestListHolder) {
        this.mode = 0
        this.adapter = adapter
        this.memberRequest = memberRequest
        this.holder = holder
    }

    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val context = this.adapter.context
                val intent = ContactProfileActivity.newIntent(context, memberRequest.name, memberRequest.userId, memberRequest.avatarUrl, "member_request_list")
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // The row's avatar view and its transition name are passed as the shared element
                // of the scene transition.
                context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, this.holder.binding.avatar, this.holder.binding.avatar.transitionName).toBundle())
            }
            else -> {
                memberRequest.isChecked = !memberRequest.isChecked
                // The count is read after the flip, so the callback receives the updated total.
                val checkedCount = this.adapter.getCheckedCount()
                this.adapter.onSelectionCountChanged.invoke(checkedCount)
                holder.binding.checkbox.setChecked(memberRequest.isChecked)
            }
        }
    }
}
