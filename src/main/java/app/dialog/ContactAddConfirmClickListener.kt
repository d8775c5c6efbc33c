/*
 * Handles both buttons of the contact add confirm dialog: kind 0 is the confirm button and any
 * other kind is the cancel button. Each passes the user's account id and the flag to the view
 * model.
 */
package app.dialog

import android.content.DialogInterface

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.fragment.dialog.ContactAddSearchRequestConfirmDialog
import com.pelnorel.android.shard.viewmodel.ContactAddSearchRequestConfirmDialogViewModel

class ContactAddConfirmClickListener(
    dialog: ContactAddSearchRequestConfirmDialog,
    user: ContactSearchUser,
    flag: Boolean,
    kind: Int
) : DialogInterface.OnClickListener {
    val kind: Int = kind
    val dialog: ContactAddSearchRequestConfirmDialog = dialog
    val user: ContactSearchUser = user
    val flag: Boolean = flag

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val flag = flag
        val user = user
        val dialog = dialog
        when (kind) {
            0 -> {
                // Notifies the view model first, then publishes the chosen user under the dialog's
                // request key, so the listener on that key receives the user in the result bundle.
                dialog.viewModel.onConfirmTapped(user.accountId, flag)
                dialog.setFragmentResult(
                    ContactAddSearchRequestConfirmDialog.REQUEST_KEY,
                    bundleOf(Pair(ContactAddSearchRequestConfirmDialog.RESULT_CONTACT_SEARCH_USER, user))
                )
            }
            else -> {
                val viewModel: ContactAddSearchRequestConfirmDialogViewModel = dialog.viewModel
                // Cancel reports the button as the cancel type and publishes no result.
                viewModel.onConfirmCanceled(user.accountId, DialogCancelType.BUTTON, flag)
            }
        }
    }
}
