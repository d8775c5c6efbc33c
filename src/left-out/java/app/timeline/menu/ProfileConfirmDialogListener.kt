/*
 * Answers a confirmation dialog by sending a Boolean into channel, so whatever receives from it
 * gets the user's choice. The action fixed at construction picks both the tracking call and the
 * value sent. OK branches post a named event through TDTrackingService with source and
 * selected_account_id. Cancel branches call trackDialogCancel or trackDialogCancelOther with
 * DialogCancelType.BUTTON.
 */
package app.timeline.menu

import android.content.DialogInterface
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.view.ProfileView
import com.pelnorel.android.tracker.generated.ProfileTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Actions 0 and 2 track an OK tap and send true on channel. Action 1 and any
 * other value track a button cancel and pass false. The clicked button is ignored.
 */
class ProfileConfirmDialogListener(
    val profileView: ProfileView,
    val channel: Channel<Boolean>,
    val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val viewModel = profileView.viewModel
                val params = LinkedHashMap<String, Any>()
                params["source"] = viewModel.source
                params["selected_account_id"] = viewModel.selectedAccountId
                (viewModel.tracker.trackingService as TDTrackingService)
                    .track("profile_reject_confirm_tap_ok", 0L, params)
                // trySendBlocking blocks the calling thread while the channel is full and, when
                // the channel is closed, returns a failed result instead of throwing. That result
                // is not checked here.
                channel.trySendBlocking(true)
            }

            1 -> {
                val viewModel = profileView.viewModel
                // Tracking runs before the send, so the cancel is recorded even when the send does
                // not deliver.
                viewModel.tracker.trackDialogCancel(viewModel.source, viewModel.selectedAccountId, DialogCancelType.BUTTON)
                channel.trySendBlocking(false)
            }

            2 -> {
                val viewModel = profileView.viewModel
                val params = LinkedHashMap<String, Any>()
                params["source"] = viewModel.source
                params["selected_account_id"] = viewModel.selectedAccountId
                (viewModel.tracker.trackingService as TDTrackingService)
                    .track("profile_contact_request_cancel_confirm_tap_ok", 0L, params)
                channel.trySendBlocking(true)
            }

            else -> {
                val viewModel = profileView.viewModel
                viewModel.tracker.trackDialogCancelOther(viewModel.source, viewModel.selectedAccountId, DialogCancelType.BUTTON)
                channel.trySendBlocking(false)
            }
        }
    }
}
