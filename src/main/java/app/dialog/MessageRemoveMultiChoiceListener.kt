/*
 * Copies the checked state of any clicked item into the remove dialog's single fileChecked flag,
 * ignoring which item it was, so the last click decides the value.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.fragment.dialog.MessageRemoveConfirmDialog

class MessageRemoveMultiChoiceListener(private val dialog: MessageRemoveConfirmDialog) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        this.dialog.fileChecked = isChecked
    }
}
