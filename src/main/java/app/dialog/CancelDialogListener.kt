package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.activity.FilePreviewActivity

/**
 * Cancelling the file preview's progress dialog (back while a file is being fetched) closes the
 * screen, which also stops the fetch running in its lifecycle.
 */
class CancelDialogListener(private val activity: FilePreviewActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        activity.finish()
    }
}
