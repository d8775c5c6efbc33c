/*
 * Asks the user to confirm removing a message and hands the positive answer to
 * DialogActionClickListener, together with the arguments bundle, this dialog, the file ids and the
 * code 4. Cancel passes a null listener, so it only dismisses the dialog. When file ids are
 * present, a single checkbox is added whose starting state is fileChecked, and its changes go to
 * MessageRemoveMultiChoiceListener, which holds this dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogActionClickListener
import app.dialog.MessageRemoveMultiChoiceListener
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class MessageRemoveConfirmDialog : Hilt_MessageRemoveConfirmDialog() {

    /**
     * Takes the chat, its file ids and whether the files are deleted too; left null unless the
     * caller sets it.
     */
    var onConfirm: ((result: Bundle) -> Unit)? = null
    /**
     * Seeds the checkbox's starting state each time the dialog is built; it starts out false.
     */
    var fileChecked: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException if the fragment was created without arguments.
        val arguments = requireArguments()
        // Null when FILE_IDS was never put into the arguments, which hides the checkbox in the
        // same way an empty array does.
        val fileIdsArray = arguments.getLongArray("FILE_IDS")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.confirm_delete_message)
        builder
            .setPositiveButton(
                R.string.delete,
                DialogActionClickListener(arguments, this, fileIdsArray, 4)
            )
            .setNegativeButton(R.string.cancel, null)

        // 添付ファイルが存在する場合のみチェックボックスを表示
        if (fileIdsArray != null && fileIdsArray.isNotEmpty()) {
            // One item only, so index 0 of the checked array is the state of the file checkbox.
            builder.setMultiChoiceItems(
                arrayOf<CharSequence>(
                    getString(R.string.confirm_delete_message_file)
                ),
                booleanArrayOf(fileChecked),
                MessageRemoveMultiChoiceListener(this)
            )
        }

        return builder.create()
    }

    companion object {
    }
}
