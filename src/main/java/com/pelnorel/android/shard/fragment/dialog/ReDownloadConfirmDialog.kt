/*
 * Asks what to do with a file whose name already exists: preview through the neutral button or
 * download through the positive button. Both buttons use ReDownloadClickListener, with 0 and 1
 * respectively. The file comes from the saved instance state if there is one, otherwise from the
 * arguments, otherwise CwFile.EMPTY. It is written back under "FILE" on save so the same file
 * survives recreation. MediaHelper and BuildConfigProvider are injected by Hilt.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.helper.MediaHelper
import app.dialog.ArgumentExtractors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import listener.ReDownloadClickListener

/**
 * ファイル再ダウンロード確認ダイアログ
 */
@AndroidEntryPoint
class ReDownloadConfirmDialog : Hilt_ReDownloadConfirmDialog() {

    @Inject
    lateinit var mediaHelper: MediaHelper

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    /**
     * Assigned in onCreateDialog; onSaveInstanceState reads it, so it must be set before state is
     * saved.
     */
    lateinit var file: CwFile

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "FILE" key as the arguments, so both sources are read the same way.
        outState.putParcelable("FILE", file)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val file: CwFile? =
            if (savedInstanceState != null) {
                // On API 33 and later the file is read through ArgumentExtractors.getCwFile. Older
                // versions use the untyped getParcelable, and as? turns a value of the wrong type
                // into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ArgumentExtractors.getCwFile(savedInstanceState) as? CwFile
                } else {
                    savedInstanceState.getParcelable<Parcelable>("FILE") as? CwFile
                }
            } else {
                null
            }
        val args = requireArguments()
        val bundleFile: CwFile? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArgumentExtractors.getCwFile(args) as? CwFile
            } else {
                args.getParcelable<Parcelable>("FILE") as? CwFile
            }
        // Restored state wins over the arguments, so a recreated dialog keeps the file it was
        // showing.
        this.file = file ?: bundleFile ?: CwFile.EMPTY
        return AlertDialog
            .Builder(requireActivity())
            .setMessage(R.string.existing_file_same_name)
            .setNeutralButton(R.string.preview, ReDownloadClickListener(this, 0))
            .setPositiveButton(R.string.download, ReDownloadClickListener(this, 1))
            .create()
    }

    companion object {
        /**
         * Request key under which a result for this dialog is expected.
         */
        const val requestKey = "FileDownloadConfirmDialogKEY_REQUEST"
        const val RESULT_KEY = "RESULT_KEY"
    }
}
