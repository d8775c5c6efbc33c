/*
 * Serves the task body edit dialog as both its toolbar menu listener and its listener for the
 * discard prompt's result. The complete action hands the text back to the caller and closes the
 * dialog, while a confirmed discard closes it without sending a result.
 */
package app.dialog

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog
import jp.ecstudio.chatworkandroid.R

class EditTaskBodyListener(
    private val dialog: EditTaskBodyDialog,
) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // getBoolean yields false when the key is absent, so only an explicit confirmation closes
        // the dialog.
        if (result.getBoolean(DiscardConfirmDialog.KEY_RESULT)) {
            dialog.dismiss()
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or any other menu id returns false, leaving the click to other handlers.
        val doAction = if (item?.itemId == R.id.action_task_body_edit_complete) {
            val binding = dialog.binding
            val result = EditTaskBodyDialog.InputTaskBody(binding.editText.text.toString(), binding.editText.selectionStart)
            // The result carries the edited text together with the cursor position and is set
            // before the dialog is dismissed.
            dialog.setFragmentResult(EditTaskBodyDialog.KEY_REQUEST, bundleOf(EditTaskBodyDialog.KEY_RESULT to result))
            dialog.dismiss()
            true
        } else {
            false
        }
        return doAction
    }
}
