/*
 * Confirms starting a live call, showing the member count from the "MEMBER_NUM" argument in the
 * message. Only the start button has a listener, ConfirmDialogClickListener with code 4. Cancel
 * passes null, so it just dismisses the dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.ConfirmDialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint(DialogFragment::class)
class CwLiveCallConfirmDialog : Hilt_CwLiveCallConfirmDialog() {

    companion object {
        val REQUEST_KEY = "CwLiveCallConfirmDialog" + "#" + "KEY_REQUEST"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arg = requireArguments()
        // getInt returns 0 for a missing key, so the message would then show 0 members.
        val memberNum = arg.getInt("MEMBER_NUM")

        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.start_cw_live)
            setMessage(getString(R.string.confirm_starting_cw_live, memberNum))
            // Inside apply, this is the builder, so the dialog is named with
            // this@CwLiveCallConfirmDialog.
            setPositiveButton(
                R.string.start_live,
                ConfirmDialogClickListener(
                    this@CwLiveCallConfirmDialog,
                    4
                )
            )
            // With a null listener, the tap closes the dialog without any callback.
            setNegativeButton(R.string.cancel, null)
        }.create()
    }
}
