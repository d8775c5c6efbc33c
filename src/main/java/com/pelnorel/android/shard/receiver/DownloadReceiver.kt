/*
 * Reacts to DownloadManager broadcasts. When a download notification is clicked, a running
 * download opens a cancel screen and a successful one opens its file. When a completion broadcast
 * arrives, a notice is shown. For each clicked ID, onReceive runs its own query filtered by
 * status, reads the status of the first row and dispatches on it. Successful rows go to
 * handleDownloadCursor, which builds a content URI and passes it to MediaHelperImpl.openFile.
 */
package com.pelnorel.android.shard.receiver

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.DownloadCancelActivity
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.helper.MediaHelperImpl
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class DownloadReceiver : Hilt_DownloadReceiver() {
    companion object {
    }

    @Inject
    lateinit var mediaHelper: MediaHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must stay first: the Hilt base injects mediaHelper here, and handleDownloadCursor reads
        // it later in this call.
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        when (intent.action) {
            DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    ?: return

                // A missing extra ends handling, and IDs of -1 are dropped, so [5, -1, 7] leads to
                // queries for 5 and 7 only.
                val downloadIdList =
                    intent
                        .getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
                        ?.toList()
                        ?.filterNot { it == -1L }
                        ?: return

                // return@forEach skips only the current ID when its cursor is null or empty, so
                // the remaining IDs are still handled.
                downloadIdList.forEach { downloadId ->
                    val cursor = downloadManager.query(
                        DownloadManager
                            .Query()
                            .setFilterById(downloadId)
                            .setFilterByStatus(DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_SUCCESSFUL)
                    ) ?: return@forEach
                    cursor.use {
                        // Only the first row is read; a single-ID filter returns at most one row.
                        if (it.count <= 0 || !it.moveToNext()) return@forEach
                        // getColumnIndexOrThrow throws if the column is absent, and nothing in
                        // onReceive catches that.
                        val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        when (status) {
                            DownloadManager.STATUS_RUNNING -> {
                                val downloadCancelIntent = Intent(
                                    context,
                                    DownloadCancelActivity::class.java
                                )
                                // The ID is passed under the string key "DOWNLOAD_ID", so the
                                // reader must use the same key.
                                downloadCancelIntent.putExtra("DOWNLOAD_ID", downloadId)
                                // Required because a receiver's Context is not an Activity, and
                                // starting an activity from it without this flag throws.
                                downloadCancelIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(
                                    downloadCancelIntent
                                )
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                handleDownloadCursor(it)
                            }
                        }
                    }
                }
            }
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    ?: return

                // Any exception while reading the extra becomes -1, the same value as an absent
                // extra, so both cases stop at the next check.
                val downloadId = runCatching { intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) }
                    .getOrNull() ?: -1L
                if (downloadId == -1L) return

                // Because the query filters on success, failed or cancelled completions give an
                // empty cursor and no notice.
                val cursor = downloadManager.query(
                    DownloadManager
                        .Query()
                        .setFilterById(downloadId)
                        .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                ) ?: return
                cursor.use {
                    if (it.count <= 0 || !it.moveToNext()) return

                    context.showNotice(false, R.string.download_completed)
                }
            }
        }
    }

    /**
     * Every exception inside, including a missing column or a failed cast of mediaHelper, is
     * swallowed by the outer runCatching.
     */
    fun handleDownloadCursor(cursor: Cursor) {
        runCatching {
            if (isAndroidQOrLater()) {
                // From Android Q on, the MediaStore URI is opened directly, and a null column
                // value does nothing.
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIAPROVIDER_URI))
                    ?.toUri()
                    ?.run {
                        (mediaHelper as MediaHelperImpl).openFile(this)
                    }
            } else {
                // Before Q, the local URI is turned into a File, and a file that no longer exists
                // is skipped.
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    ?.toUri()
                    ?.path
                    ?.let { File(it) }
                    ?.takeIf { it.exists() }
                    ?.let { file ->
                        val mediaHelperImpl = mediaHelper as MediaHelperImpl
                        // getUriForFile throws for files outside the provider's configured paths;
                        // that error becomes null here and nothing is opened.
                        kotlin
                            .runCatching { FileProvider.getUriForFile(mediaHelperImpl.context, MediaHelper.FILE_PROVIDER_AUTHORITY, file) }
                            .getOrNull()
                            ?.let(mediaHelperImpl::openFile)
                    }
            }
        }
    }
}
