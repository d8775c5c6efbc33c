/*
 * Asks the user whether to cancel one DownloadManager download, identified by the Intent's
 * DOWNLOAD_ID extra. On yes, it removes the download and its notification, then closes. A missing
 * extra reads as -1, which ends the activity at once without any dialog. Both system managers are
 * created lazily, on first use in the yes handler.
 */
package com.pelnorel.android.shard.activity

import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.pelnorel.android.shard.viewmodel.DownloadCancelViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class DownloadCancelActivity : Hilt_DownloadCancelActivity() {
    companion object {
        const val DOWNLOAD_ID = "DOWNLOAD_ID"
    }

    @Suppress("PrivatePropertyName")
    internal val _downloadManager: DownloadManager by lazy {
        // Fails with IllegalStateException on first access if the system service is not a
        // DownloadManager.
        getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: throw IllegalStateException(
            "Can not get download manager"
        )
    }

    @Suppress("PrivatePropertyName")
    internal val _notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext)
    }

    internal var downloadId: Long = -1L

    private val viewModel: DownloadCancelViewModel
        by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get args
        downloadId = intent.getLongExtra(DOWNLOAD_ID, -1L)

        // arg error
        if (downloadId == -1L) {
            finish()
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.download_cancel_ask)
                .setNegativeButton(
                    R.string.no
                ) { _, _ -> finish() }
                .setPositiveButton(
                    R.string.yes
                ) { _, _ ->
                    // ダウンロード中のファイルをキャンセルして通知を削除
                    _downloadManager.remove(downloadId)
                    // Cancels the notification whose ID equals the download ID truncated to Int.
                    _notificationManager.cancel(downloadId.toInt())
                    finish()
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on the first open.
        viewModel.tracker.sendLogMessage("download_cancel_open")
    }
}
