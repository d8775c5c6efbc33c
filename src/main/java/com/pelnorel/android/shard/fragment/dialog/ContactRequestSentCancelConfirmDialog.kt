/*
 * Asks whether to cancel a contact request the user sent, reading a ContactSearch from the
 * "contact" argument. The positive button goes to DialogClickListener with code 5 and the contact.
 * The negative button goes to ConfirmDialogClickListener with code 3 and no contact. Dismissing by
 * cancel only records a tracking event.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.tracker.generated.ContactRequestSentListTracker
import app.dialog.ConfirmDialogClickListener
import app.dialog.DialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint(DialogFragment::class)
class ContactRequestSentCancelConfirmDialog : Hilt_ContactRequestSentCancelConfirmDialog() {

    companion object {
        val REQUEST_KEY = "ContactRequestSentCancelConfirmDialog" + "#" + "KEY_REQUEST"
        const val RESULT_CONTACT_KEY = "ContactRequestSentCancelConfirmDialog" + "#" + "KEY_RESULT_CONTACT"
    }

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Created lazily so the tracker is built after Hilt sets trackingService, on the first cancel.
     */
    val contactRequestSentListTracker by lazy { ContactRequestSentListTracker(trackingService) }

    /**
     * Only the cancel type is tracked; unlike the received-request dialog, this path never reads
     * the arguments.
     */
    override fun onCancel(dialog: DialogInterface) {
        contactRequestSentListTracker.trackDialogCancel(
            DialogCancelType.OTHER
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the dialog was shown without
        // arguments.
        val arg = requireArguments()
        // The typed getParcelable overload exists from API 33 on
        val parcelable: ContactSearch? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable("contact", ContactSearch::class.java)
        } else {
            arg.getParcelable<Parcelable>("contact") as? ContactSearch
        }
        // Unlike the received-request dialog, a missing contact gets no error dialog; the prompt
        // shows ContactSearch.empty's name.
        val contact = parcelable ?: ContactSearch.empty
        // Only the positive button receives the contact; the negative listener works from this
        // dialog and its code alone.
        return AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.contact_request_cancel_ask, contact.name))
            .setPositiveButton(
                R.string.yes,
                DialogClickListener(5, this, contact)
            )
            .setNegativeButton(
                R.string.no,
                ConfirmDialogClickListener(
                    this,
                    3
                )
            )
            .create()
    }
}
