/*
 * Loads the current file's URI through the preview view model, then either shows an empty-file
 * notice or renders and initializes the PDF, logging and reporting any failure other than
 * cancellation.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R
import java.util.concurrent.CancellationException

internal suspend fun PreviewPdfFragment.loadFile() {
    try {
        if (isDetached || activity == null) return
        val uri = filePreviewViewModel().loadUri()
        // An empty file and Uri.EMPTY are handled alike: a notice is shown and rendering is
        // skipped.
        if (filePreviewViewModel().isEmptyFile() || uri == Uri.EMPTY) {
            if (isDetached) return
            activity?.also { it.showNotice(false, R.string.empty_file) }
            return
        }
        // Rendering runs before initialization, and a throw from either goes to the catch below.
        renderPdf()
        initializePdf()
    } catch (e: Throwable) {
        // Cancellation is not treated as a load failure
        if (e is CancellationException) return
        logger().logWithError(PreviewPdfFragment.TAG, e, true)
        filePreviewViewModel().onLoadFailed()
    }
}
