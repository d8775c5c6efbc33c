/*
 * When the dialog shows, disables its positive button and, if restoring from saved state, lets the
 * dialog recompute that button's state.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog

class DeleteRoomShowListener(
    val alertDialog: AlertDialog,
    val savedState: Bundle?,
    val dialog: DeleteRoomConfirmDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val alertDialog = alertDialog
        val savedState = savedState
        val dialog = dialog
        // -1 is the platform's positive-button id, and getButton can return null. The button is
        // disabled first, and with saved state updateConfirmButtonState then sets it from the
        // dialog's current state.
        val button: View? = alertDialog.getButton(-1)
        if (button != null) {
            button.isEnabled = false
        }
        if (savedState != null) {
            dialog.updateConfirmButtonState(alertDialog)
        }
    }
}
