/*
 * Asks the user to confirm starting a file download, with a checkbox whose state is written to the
 * IMMEDIATE_DOWNLOAD shared preference as soon as it is toggled. Only the Start button posts a
 * result, true under RESULT_KEY, to the parent fragment manager's KEY_REQUEST listeners.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.pelnorel.android.shard.legacy.databinding.DialogConfirmDownloadBinding
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject

class FileDownloadConfirmDialog : Hilt_FileDownloadConfirmDialog() {

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        val confirmDialogBinding = DialogConfirmDownloadBinding.inflate(layoutInflater).apply {
            // Saved on every toggle rather than on a button press, so the choice persists even
            // when the user cancels.
            immediateCheck.setOnCheckedChangeListener { _, isChecked ->
                sharedPrefs.edit().putBoolean("IMMEDIATE_DOWNLOAD", isChecked).apply()
            }
        }
        return AlertDialog.Builder(context)
            .setMessage(R.string.file_download_start_notify)
            .setView(confirmDialogBinding.root)
            .setPositiveButton(R.string.start) { _, _ ->
                parentFragmentManager.setFragmentResult(KEY_REQUEST, bundleOf(RESULT_KEY to true))
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .create()
    }

    companion object {
        val KEY_REQUEST = "FileDownloadConfirmDialog" + "KEY_REQUEST"
        const val RESULT_KEY = "RESULT_KEY"
    }
}
