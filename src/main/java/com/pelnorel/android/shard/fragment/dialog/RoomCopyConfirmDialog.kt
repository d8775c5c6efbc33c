/*
 * Shows an OK/Cancel confirmation dialog. Only OK posts a result, true, to the parent fragment
 * manager; Cancel just dismisses the dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import app.params.ComposeHelpers

@AndroidEntryPoint class RoomCopyConfirmDialog : Hilt_RoomCopyConfirmDialog() {

    companion object {
        /**
         * Both keys are built with ComposeHelpers.concatTwo; the listener on the parent must
         * register with requestKey and read the result with resultKey.
         */
        val requestKey = ComposeHelpers.concatTwo("RoomCopyConfirmDialog", "KEY_REQUEST")
        val resultKey = ComposeHelpers.concatTwo("RoomCopyConfirmDialog", "KEY_RESULT")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.copy_room_confirm_contact_member)
            .setPositiveButton(R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult(requestKey, Bundle().apply { putBoolean(resultKey, true) })
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
