/*
 * Key listener for the progress dialog that dismisses it on back only when dismissOnBack is set.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

import androidx.fragment.app.DialogFragment

import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog

class ProgressDialogKeyListener(val dismissOnBack: Boolean, progressDialog: CwProgressDialog) :
    DialogInterface.OnKeyListener {
    val progressDialog: CwProgressDialog = progressDialog

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val fragment: DialogFragment = progressDialog
        if (dismissOnBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.dismiss()
            }
        }
        // Returns true for every key, so the dialog never handles keys itself, and that includes
        // back when dismissOnBack is false.
        return true
    }
}
