/*
 * Shows a progress dialog whose message and cancelability are read back from the arguments written
 * by newInstance, so a recreated fragment rebuilds the same dialog. The companion's dismiss
 * helpers find the dialog in a FragmentManager by the tag "CwProgressDialog", so they only reach a
 * dialog shown under that tag.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.dialog.ProgressDialogKeyListener
import com.pelnorel.android.shard.legacy.databinding.DialogCwProgressBinding
import jp.ecstudio.chatworkandroid.R

class CwProgressDialog : Hilt_CwProgressDialog() {

    companion object {
        /**
         * The empty default message is replaced in onCreateDialog: "" or "  " is blank, so the
         * text shown becomes R.string.loading.
         */
        fun newInstance(message: String = "", cancelable: Boolean = true) =
            CwProgressDialog().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString(
                        "MESSAGE",
                        message
                    )
                    putBoolean(
                        "CANCELABLE",
                        cancelable
                    )
                }
                // Applies cancelability immediately as well as storing it in arguments for
                // onCreateDialog.
                isCancelable = cancelable
            }

        /**
         * If no fragment has that tag, or it is another type, the cast yields null and nothing is
         * dismissed.
         */
        fun FragmentManager.dismissProgressDialog() =
            (findFragmentByTag("CwProgressDialog") as? CwProgressDialog)
                ?.dismiss()

        /**
         * Inside the companion the extension and this function would have the same JVM signature,
         * so the rename keeps them apart.
         */
        @JvmName("dismissProgressDialogOf")
        fun dismissProgressDialog(fragmentManager: FragmentManager) = fragmentManager.dismissProgressDialog()

        fun dismiss(fragmentManager: FragmentManager) = fragmentManager.dismissProgressDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val inflater = layoutInflater
        val binding: DialogCwProgressBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_cw_progress, null, false)
        val message = arguments?.getString("MESSAGE")
        binding.messageText.text = if (message.isNullOrBlank()) getString(R.string.loading) else message
        // Bundle.getBoolean returns false, not null, for a missing key, so true is the fallback
        // only when arguments itself is null.
        val cancelable: Boolean = arguments?.getBoolean("CANCELABLE") ?: true
        val dialog: AlertDialog = AlertDialog.Builder(activity).setView(binding.root)
            .apply {
                setCancelable(cancelable)
                setOnKeyListener(ProgressDialogKeyListener(cancelable, this@CwProgressDialog))
            }
            .create()
        return dialog
    }

}
