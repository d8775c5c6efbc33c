/*
 * Answers the file download confirmation by kind: kind 0 reports an empty result under the
 * dialog's request key, and any other kind stores false under the IMMEDIATE_DOWNLOAD preference
 * without sending a result.
 */
package app.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog
import app.error.AppUtils

class FileDownloadClickListener(private val dialog: FileDownloadConfirmDialog, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(frag: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog.setFragmentResult(FileDownloadConfirmDialog.KEY_REQUEST, bundleOf())
            else -> {
                AppUtils.savePrefBoolean(dialog.sharedPrefs, "IMMEDIATE_DOWNLOAD", false)
            }
        }
    }
}
