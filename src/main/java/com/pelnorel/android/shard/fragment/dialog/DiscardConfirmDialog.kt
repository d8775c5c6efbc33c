/*
 * Asks the user to confirm discarding, posting a fragment result under KEY_REQUEST with KEY_RESULT
 * = true when OK is pressed; cancel or dismissal posts nothing.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import jp.ecstudio.chatworkandroid.R
import app.params.ComposeHelpers

class DiscardConfirmDialog : Hilt_DiscardConfirmDialog() {

    companion object {
        @JvmField
        val KEY_REQUEST = ComposeHelpers.concatTwo("DiscardConfirmDialog", "KEY_REQUEST")
        @JvmField
        val KEY_RESULT = ComposeHelpers.concatTwo("DiscardConfirmDialog", "KEY_RESULT")

        /**
         * The flag is kept in the fragment's arguments under "PREVENT_FINISH", which survive
         * recreation of the fragment.
         */
        fun newInstance(preventFinish: Boolean = false) =
            DiscardConfirmDialog().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putBoolean("PREVENT_FINISH", preventFinish)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.discard_confirm_message)
            .setPositiveButton(
                R.string.ok,
                { _, _ -> setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT to true)) }
            )
            .setNegativeButton(R.string.cancel, null)
            .create()
        return dialog
    }
}
