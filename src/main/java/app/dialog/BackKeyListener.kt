/*
 * Handles the back key for two dialogs, chosen by kind: kind 0 asks before discarding an edited
 * task body, and any other kind logs a tap and reopens mention input on the timeline screen. Only
 * key-up events of the back key act; all other events return false and pass on to the dialog's
 * default handling.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.view.TimelineInputView

class BackKeyListener(
    private val fragment: DialogFragment,
    private val kind: Int,
) : DialogInterface.OnKeyListener {
    /**
     * Returning true consumes the event and keeps the dialog open; returning false lets the
     * dialog's default back handling run.
     */
    override fun onKey(frag: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?) = when (kind) {
        0 -> {
            val dialog = fragment as EditTaskBodyDialog
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent!!.action == KeyEvent.ACTION_UP) {
                // Unchanged text returns false, so the dialog closes as usual; changed text shows
                // the discard prompt and consumes the key.
                if (dialog.isBodyChanged()) {
                    dialog.showDiscardChangeDialog()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        else -> {
            val dialog = fragment as MentionMemberSelectDialog
            if (keyEvent!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                val viewModel = dialog.viewModel
                val roomId = viewModel.roomId
                val trackingService = (viewModel.tracker as TrackerImpl).tdUtils
                trackingService.dispatchDefault(roomId, "mention_select_tap_back_key")
                dialog.listener?.let { listener ->
                    val membersFragment = listener as MentionMembersFragment
                    membersFragment.clickListener?.let { listener2 ->
                        val inputView = listener2 as TimelineInputView
                        (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickMention)
                    }
                }
                // Returns false even after logging and dispatching, so the back key still goes on
                // to the dialog's default handling.
                false
            } else {
                false
            }
        }
    }
}
