/*
 * Routes a platform back-invoked callback to one of eight handlers, picked by the integer kind,
 * with target cast to the type that kind expects. Kinds 0 and 1 run a supplied function or
 * Runnable, kind 6 passes the gesture to a Material back handler, and the rest act on specific
 * screens: cancelling a download dialog, moving the pass-code task back, closing the keyboard
 * before dismissing dialogs, or letting the timeline input view handle back. Any kind outside 0 to
 * 6 reaches the input-view branch.
 */
package app.dispatch

import android.window.OnBackInvokedCallback
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.view.TimelineInputView
import com.google.android.material.motion.MaterialBackHandler

/**
 * Back callback that handles the back gesture for [target], chosen by [kind].
 */
class BackCallbackDispatcher(val target: Any, val kind: Int) : OnBackInvokedCallback {
    /**
     * Runs on each back gesture while the callback is registered; a target of the wrong type for
     * kind throws ClassCastException.
     */
    override fun onBackInvoked() {
        val receiver = target
        when (kind) {
            0 -> {
                receiver as Function0<*>
                receiver.invoke()
            }
            1 -> {
                receiver as Runnable
                receiver.run()
            }
            2 -> {
                (receiver as FilePreviewActivity).downloadDialog.cancel()
            }
            3 -> {
                receiver as PassCodeConfirmActivity
                // Passing true moves the task back even when this activity is not its root, so
                // back hides the app instead of finishing the pass-code screen.
                receiver.moveTaskToBack(true)
            }
            4 -> {
                receiver as EditTaskBodyDialog
                val inputMethodManager = receiver.inputMethodManager
                val binding = receiver.binding
                val hideSoftInputFromWindow =
                    inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                // The first back press only closes the keyboard.
                if (hideSoftInputFromWindow) {
                    return
                }
                // If the keyboard was already hidden and the body is unchanged, this back press
                // closes the dialog.
                if (receiver.isBodyChanged()) {
                    // A changed body is not dropped without asking the user first.
                    receiver.showDiscardChangeDialog()
                } else {
                    receiver.dismiss()
                }
            }
            5 -> {
                receiver as MentionMemberSelectDialog
                val inputMethodManager = receiver.inputMethodManagerLazy.value
                val binding = receiver.binding
                // hideSoftInputFromWindow returns true when it closed a keyboard; that press then
                // ends here, as in kind 4, and the dialog stays open.
                if (!inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)) {
                    val viewModel = receiver.viewModel
                    val roomId: Long = viewModel.roomId
                    (viewModel.tracker as TrackerImpl).tdUtils.dispatchDefault(roomId,
                        "mention_select_tap_back_key"
                    )
                    val listener: MentionMemberSelectDialog.OnMentionMemberSelectClickListener? = receiver.listener
                    if (listener != null) {
                        // Both listeners are cast to concrete types, so another implementation
                        // throws ClassCastException; a null at either step only skips the mention
                        // action.
                        val clickListener = (listener as MentionMembersFragment).clickListener
                        if (clickListener != null) {
                            val inputView = clickListener as TimelineInputView
                            (inputView.activity as TimelineActivity).dispatchInputAction(
                                TimelineInputUiAction.OnClickMention)
                        }
                    }
                    // The dialog is dismissed whether or not the mention action was dispatched.
                    receiver.dismiss()
                }
            }
            6 -> {
                receiver as MaterialBackHandler
                receiver.handleBackInvoked()
            }
            else -> {
                // Also reached by any unknown kind, negative values included.
                TimelineInputView.handleBack(receiver as TimelineInputView)
            }
        }
    }
}
