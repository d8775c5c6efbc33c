/*
 * Handles two kinds of list clicks, chosen by mode. Mode 0 serves the profile scope popup: it
 * emits a scope event for the row, stores the new scope on the row item, redraws that row and
 * dismisses the popup passed as target. Any other mode toggles the assignee info panel of a task
 * row, tracks the row in the adapter's set of visible info positions, and then logs the tap.
 */
package app.click

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.adapter.ProfileEditAdapter
import com.pelnorel.android.shard.adapter.TaskListAdapter
import jp.ecstudio.chatworkandroid.R

/**
 * リストのアイテムがクリックされたときのイベント
 *
 */
class ListItemClickListener constructor(
        private val adapter: RecyclerView.Adapter<*>,
        private val position: Int,
        private val target: Any,
        private val mode: Int
) : View.OnClickListener {

    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 requires a ProfileEditAdapter and a PopupWindow target; any other types
                // make these casts throw ClassCastException.
                val profileEditAdapter = adapter as ProfileEditAdapter
                val popupWindow = target as PopupWindow
                val item = profileEditAdapter.items[this.position] as ProfileEditAdapter.ProfileEditItem
                when (v.id) {
                    R.id.profile_open_range_public -> {
                        profileEditAdapter.scopeEvents.tryEmit(ProfileEditAdapter.ProfileScopeEvent(this.position, Profile.Scope.PUBLIC))
                        item.scope.value = Profile.Scope.PUBLIC
                    } else -> {
                    // Any clicked view other than the public option, including the contact option,
                    // sets the CONTACT scope.
                    profileEditAdapter.scopeEvents.tryEmit(ProfileEditAdapter.ProfileScopeEvent(this.position, Profile.Scope.CONTACT))
                    item.scope.value = Profile.Scope.CONTACT
                    }
                }
                profileEditAdapter.notifyItemChanged(this.position)
                popupWindow.dismiss()
            }
            else -> {
                val taskListAdapter = adapter as TaskListAdapter
                val viewHolder = target as TaskListAdapter.ViewHolder
                val position = this.position
                val infoPositions = taskListAdapter.visibleInfoItemPositions
                // Membership in the set decides the toggle: a position already in it is hidden and
                // removed, and any other position is shown and added.
                if (infoPositions.contains(position)) {
                    TaskListAdapter.hideAssignInfo(viewHolder)
                    infoPositions.remove(this.position)
                } else {
                    taskListAdapter.showAssignInfo(viewHolder)
                    infoPositions.add(this.position)
                }
                taskListAdapter.tracker.sendLogMessage("task_list_tap_info")
            }
        }
    }
}
