/*
 * Handles a button press in the re-download confirmation dialog. The branch taken is fixed by the
 * kind given at construction, and the pressed button index is not read.
 */
package listener

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.ReDownloadConfirmDialog
import com.pelnorel.android.shard.helper.MediaHelperImpl

/**
 * Kind 0 opens the copy already in Downloads; any other kind asks the screen to download the file
 * again.
 */
class ReDownloadClickListener(
    private val dialog: ReDownloadConfirmDialog,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Any kind other than 0 posts RESULT_KEY = true under the dialog's request key, for the
        // screen's fragment-result listener to receive.
        when (kind) {
            0 -> {
                // Throws ClassCastException if the dialog's helper is not a MediaHelperImpl.
                val mediaHelper = dialog.mediaHelper as MediaHelperImpl
                // Looks the file up by its name only. If no downloaded copy is found, nothing
                // opens and no result is posted.
                mediaHelper.findDownloadedFile(dialog.file.name)?.let(mediaHelper::openFile)
            }
            else -> dialog.setFragmentResult(
                ReDownloadConfirmDialog.requestKey,
                bundleOf(ReDownloadConfirmDialog.RESULT_KEY to true)
            )
        }
    }
}
