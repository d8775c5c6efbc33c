/*
 * Handles a button on the download cancel screen's dialog. A non-zero kind removes the download,
 * cancels its notification and closes the screen; kind 0 only closes the screen.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.activity.DownloadCancelActivity

class CancelDownloadListener(
    val activity: DownloadCancelActivity,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind != 0) {
            with(activity) {
                _downloadManager.remove(downloadId)
                // The notification is cancelled with a null tag, and its id is the download id
                // truncated to Int.
                _notificationManager.cancel(null, downloadId.toInt())
                finish()
            }
        } else activity.finish()
    }
}
