/*
 * Turns download byte counts into progress updates on the model. It posts the raw count and a
 * label made of the formatted second argument, then a slash, then the constructor's size text.
 */
package com.pelnorel.android.shard.viewmodel

import android.text.format.Formatter

class ProgressListener(
    private val model: PreviewTextViewModel,
    private val totalSizeText: String
) : (Long, Long) -> Unit {

    override fun invoke(bytesRead: Long, totalSize: Long) {
        val formattedSize = Formatter.formatShortFileSize(model.context.value, totalSize)

        model.progress.postValue(bytesRead)
        model.progressText.postValue("$formattedSize / $totalSizeText")
    }
}
