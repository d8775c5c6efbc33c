/*
 * Asks whether to reject a received contact request, read from the "CONTACT_REQUEST" argument. The
 * request is parsed once and shared by onCreateDialog and onCancel. When it is absent or mistyped,
 * the dialog shows a not-found message with a single close button instead of the question. Buttons
 * go to ContactRequestCancelClickListener with codes 0 for close, 1 for yes and 2 for cancel.
 * Dismissing by cancel records a tracking event.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.tracker.generated.ContactRequestReceivedListTracker
import app.dialog.ContactRequestCancelClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint(DialogFragment::class)
class ContactRequestReceivedCancelConfirmDialog : Hilt_ContactRequestReceivedCancelConfirmDialog() {

    companion object {
        val REQUEST_KEY = "ContactRequestReceivedCancelConfirmDialog" + "#" + "KEY_REQUEST"
        const val RESULT_CONTACT_KEY = "ContactRequestReceivedCancelConfirmDialog" + "#" + "KEY_RESULT_CONTACT"
    }

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Built on first use, which here is onCancel, after Hilt has injected trackingService.
     * Constructing it earlier would read an uninitialized lateinit and throw.
     */
    val contactRequestReceivedListTracker by lazy { ContactRequestReceivedListTracker(trackingService) }

    /**
     * The lazy block parses the arguments only once. Its first access happens in onCreateDialog,
     * where requireArguments throws if no arguments were set.
     */
    val contactRequest by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload exists from API 33 on
        val parcelable: ContactRequest? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("CONTACT_REQUEST", ContactRequest::class.java)
        } else {
            bundle.getParcelable<Parcelable>("CONTACT_REQUEST") as? ContactRequest
        }
        parcelable ?: ContactRequest.EMPTY
    }

    override fun onCancel(dialog: DialogInterface) {
        // The first value records whether the request carried text: a message of "  " is blank and
        // is tracked as false.
        contactRequestReceivedListTracker.trackDialogCancel(
            contactRequest.message.isNotBlank(),
            DialogCancelType.OTHER
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Matching EMPTY, the fallback from contactRequest, selects the error dialog.
        return if (contactRequest == ContactRequest.EMPTY) {
            // エラー発生
            AlertDialog.Builder(activity)
                .setMessage(R.string.contact_error_search_user_not_found)
                .setPositiveButton(
                    R.string.button_close,
                    ContactRequestCancelClickListener(
                        this,
                        0
                    )
                )
                .create()
        } else {
            // The sender's name is inserted into the reject prompt.
            val message = getString(R.string.contact_request_reject_ask, contactRequest.name)
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(
                    R.string.yes,
                    ContactRequestCancelClickListener(
                        this,
                        1
                    )
                )
                .setNegativeButton(
                    R.string.cancel,
                    ContactRequestCancelClickListener(
                        this,
                        2
                    )
                )
                .create()
        }
    }
}
