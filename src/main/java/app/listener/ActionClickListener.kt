/*
 * Dispatches a view click to one of several screen actions, chosen by the integer kind given at
 * construction. Each branch casts target and payload to the types that kind expects and calls into
 * the matching adapter, dialog or snackbar. The listener keeps no state beyond these three fields.
 * Kinds 0 to 9 each have their own branch, and every other value falls into the snackbar branch.
 * Callers must pair kind with matching objects, since a wrong pairing shows up only as a cast
 * failure when the view is clicked.
 */
package app.listener

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import android.widget.ImageView
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.adapter.ContactRequestSentListAdapter
import com.pelnorel.android.shard.adapter.ContactSearchListAdapter
import com.pelnorel.android.shard.adapter.MessageSearchAdapter
import com.pelnorel.android.shard.adapter.RoomMemberListAdapter
import com.pelnorel.android.shard.adapter.TaskListAdapter
import com.pelnorel.android.shard.adapter.TimelineAdapter
import com.pelnorel.android.shard.fragment.ContactSearchListFragment
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.view.ContactRequestSentListView
import com.pelnorel.android.shard.view.TimelineInputView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Shared click listener; kind selects which action runs on target and payload.
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 behaves like the other emit listeners: the emitter fires only while the scope
            // is active.
            0 -> {
                val scope = target as CoroutineScope
                val emitter = payload as (Unit) -> Unit
                if (scope.isActive) {
                    emitter(Unit)
                }
            }
            // The cancel callback needs the user's search entry, so a user without one, or an
            // adapter whose listener is null, makes the click do nothing.
            1 -> {
                val user = target as ContactListUser
                val adapter = payload as ContactRequestSentListAdapter
                val search = user.search ?: return
                (adapter.listener as ContactRequestSentListView?)?.onClickRequestCancel(search)
            }
            2 -> ((target as ContactSearchListAdapter).listener as ContactSearchListFragment).onClickRequestAdd(payload as ContactSearchUser)
            3 -> (target as MessageSearchAdapter).onClickUserIcon(view as ImageView, payload as User)
            // Kinds 4 and 7 force view to be non-null, so calling onClick(null) for them throws a
            // NullPointerException.
            4 -> (target as RoomMemberListAdapter).onMemberClick(view!!, payload as UserMemberListItem)
            5 -> (target as TaskListAdapter).onChatTap(payload as TaskListAdapter.ListItem)
            6 -> (target as TaskListAdapter).onClickEdit(payload as Task)
            7 -> (target as TimelineAdapter).onUserClick(view!!, payload as User)
            // This branch always requests the chat action with an empty string as its second
            // argument.
            8 -> (target as TimelineAdapter).onChatAction(payload as Chat, "")
            9 -> {
                val dialog = target as MentionMemberSelectDialog
                // The keyboard is hidden through the toolbar's window token before anything else,
                // and then the tap is tracked against the dialog's room.
                val toolbar = payload as Toolbar
                (dialog.inputMethodManagerLazy.value).hideSoftInputFromWindow(toolbar.windowToken, 0)
                val model = dialog.viewModel
                val roomId = model.roomId
                (model.tracker as TrackerImpl).tdUtils.trackRoomEvent(roomId, "mention_select_tap_navigation_button")
                // The mention action reaches the activity only when the listener chain resolves to
                // a fragment with a non-null input view; otherwise that step is skipped.
                val fragment = dialog.listener as MentionMembersFragment?
                val inputView = fragment?.clickListener as TimelineInputView?
                if (inputView != null) {
                    (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickMention)
                }
                // The dialog is dismissed on every path through this branch, including when no
                // input view was found.
                dialog.dismiss()
            }
            else -> {
                // Runs the snackbar action, then dismisses it with a manual dismiss event.
                val snackbar = target as Snackbar
                (payload as View.OnClickListener).onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
