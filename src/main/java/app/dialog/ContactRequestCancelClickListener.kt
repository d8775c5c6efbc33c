/*
 * Handles the buttons of the confirm dialog for rejecting a received contact request. kind 0
 * publishes an empty result, kind 1 logs the confirm tap and publishes the contact request, and
 * any other kind only logs the cancel. Both logs record whether the request carries a message.
 */
package app.dialog

import android.content.DialogInterface

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog
import com.pelnorel.android.tracker.generated.ContactRequestReceivedListTracker

import java.util.LinkedHashMap

class ContactRequestCancelClickListener(dialog: ContactRequestReceivedCancelConfirmDialog, kind: Int) :
    DialogInterface.OnClickListener {
    val kind: Int = kind
    val dialog: ContactRequestReceivedCancelConfirmDialog = dialog

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val dialog = dialog
        when (kind) {
            0 -> {
                // With an empty bundle, the listener learns only that the key fired, not which
                // request it concerns.
                dialog.setFragmentResult(ContactRequestReceivedCancelConfirmDialog.REQUEST_KEY, bundleOf())
            }
            1 -> {
                val tracker: ContactRequestReceivedListTracker = dialog.contactRequestReceivedListTracker
                // A message made only of whitespace counts as no message, so exist_message is
                // false for it.
                val existMessage = !dialog.contactRequest.message.isBlank()
                val params = LinkedHashMap<String, Any>()
                params["exist_message"] = existMessage
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "contact_request_received_list_reject_confirm_tap_ok",
                    0L,
                    params
                )
                val request = dialog.contactRequest
                dialog.setFragmentResult(
                    ContactRequestReceivedCancelConfirmDialog.REQUEST_KEY,
                    bundleOf(Pair(ContactRequestReceivedCancelConfirmDialog.RESULT_CONTACT_KEY, request))
                )
            }
            else -> {
                dialog.contactRequestReceivedListTracker.trackRejectConfirmCancel(
                    !dialog.contactRequest.message.isBlank(),
                    DialogCancelType.BUTTON
                )
            }
        }
    }
}
