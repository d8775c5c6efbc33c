/*
 * Reports a cancelled invite-by-address confirm dialog to the fragment's tracker, tagged with the
 * mail type chosen when the listener was built.
 */
package app.dispatch

import android.content.DialogInterface
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack.SelectMailType
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment

class ContactInviteCancelListener(
    val fragment: ContactInviteByAddressFragment,
    val selectMailType: SelectMailType,
) : DialogInterface.OnCancelListener {
    /**
     * Every cancel of this dialog is reported with CancelType.OTHER, whatever caused the
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        // selectMailType is fixed at construction, so each listener instance reports only the mail
        // type it was created with.
        fragment.tracker.trackConfirmDialogCancel(
            selectMailType,
            ContactInviteByAddressTrack.CancelType.OTHER
        )
    }
}
