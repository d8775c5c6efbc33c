/*
 * Enqueues a system download of the previewed file from the given URI and returns the download id
 * that DownloadManager assigns. It first looks up the file's room, then builds a request that
 * saves into the public Downloads directory and shows a notification on completion.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat

import com.pelnorel.android.domain.model.Room

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope

internal class FilePreviewViewModelEnqueueDownload(private val viewModel: FilePreviewViewModel,
                                             private val uri: Uri) :
    suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        val target =
            viewModel.getRoomByIdUseCase.execute(viewModel.file.roomId)
        // A missing room aborts with an exception before any download is queued.
        if (target == Room.EMPTY) {
            throw IllegalStateException("Target room is nothing")
        }
        val fileName =
            if (viewModel.file.name.isBlank()) {
                "no_name"
            } else {
                // URL-encoding turns slashes into %2F and spaces into +, so the saved name stays
                // one path segment; blank names become no_name.
                URLEncoder.encode(viewModel.file.name, "UTF-8")
            }
        return ContextCompat
            .getSystemService(viewModel.context, DownloadManager::class.java)
            .let {
                it ?: throw IllegalStateException("Download manager is null")
            }
            .enqueue(
                DownloadManager.Request(uri)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setTitle(viewModel.file.name)
                    .setDescription(target.name)
                    .setMimeType(viewModel.file.getMimeType(true))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            )
    }
}
