/*
 * Relabels the date picker's positive and negative buttons. This is done in onShow because the
 * dialog's buttons may not exist before it is shown, and the safe calls skip any button that is
 * still missing.
 */
package app.dialog

import android.app.DatePickerDialog
import android.content.DialogInterface
import jp.ecstudio.chatworkandroid.R

class DatePickerShowListener(private val dialog: DatePickerDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
            this.dialog.context.getString(R.string.due_set)
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.text =
            this.dialog.context.getString(R.string.cancel)
    }
}
