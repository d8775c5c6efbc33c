/*
 * Progress callback that stores the bytes read in the PDF view model's progress. It also sets
 * progressText to the total size, a slash and the suffix.
 */
package com.pelnorel.android.shard.viewmodel

import android.text.format.Formatter

private class ProgressLabelUpdater(
    private val viewModel: PreviewPdfViewModel,
    private val suffix: String,
) : (Long, Long) -> Unit {

    override fun invoke(read: Long, contentLength: Long) {
        // The total is formatted for the view model's current context, so units and separators
        // follow its locale.
        val totalSize = Formatter.formatShortFileSize(viewModel.context.value, contentLength)
        viewModel.progress.value = read
        viewModel.progressText.value = StringBuilder()
            .append(totalSize)
            .append(" / ")
            .append(suffix)
            .toString()
    }
}
