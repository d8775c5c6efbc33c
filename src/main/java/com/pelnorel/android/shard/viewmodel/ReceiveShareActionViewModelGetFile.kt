/*
 * Turns the shared stream from the intent into a MediaFile, stores it as the view model's
 * currentFile, and publishes its icon resource and name. Once currentFile is set, later calls
 * return at once, so the intent is read only on the first call.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.util.MediaUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class ReceiveShareActionViewModelGetFile(private val viewModel: ReceiveShareActionViewModel, private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.currentFile != null) {
            return
        }
        val uri = viewModel.intentReader.stream
            ?: throw IllegalStateException("File upload is failure")
        // Android Q and later wrap the Uri directly; older versions need a resolvable file path,
        // or the call throws.
        val mediaFile: MediaFile = if (isAndroidQOrLater()) {
            UriFile(context, uri)
        } else {
            val path: String? = MediaUtils.resolveFilePath(context, uri)
            LegacyFile(context, path?.let(::File) ?: throw IllegalStateException("File upload is failure"))
        }
        viewModel.currentFile = mediaFile
        // The icon is chosen from the file extension.
        val resId: Int = with(FileIconResourceProvider) {
            val fileExtension = mediaFile.extension
            getResourceIdForExtension(fileExtension)
        }
        viewModel.fileIconResId.value = resId
        viewModel.fileName.value = mediaFile.name
    }
}
