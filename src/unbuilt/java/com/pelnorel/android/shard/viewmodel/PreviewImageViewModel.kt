package com.pelnorel.android.shard.viewmodel

import android.text.format.Formatter
import com.pelnorel.android.domain.model.CwFile
import pl.droidsonroids.gif.GifDrawable

/**
 * Downloads the GIF to a file and decodes it from that path. postValue allows the call from a
 * background thread.
 */
suspend fun showGif(file: CwFile) {
    val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
    val uri = imageService.download(image) { current, total ->
        reportProgress(shortSize, current, total)
    }
    val path = uri.path
    // GifDrawable is built from a file path, so a blank path cannot be decoded.
    if (path.isNullOrBlank()) {
        throw IllegalStateException("Can not decode image")
    }
    val new = GifDrawable(path)
    gifLiveData.postValue(new)
}

suspend fun showHeif(file: CwFile) {
    val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
    imageSourceLiveData.postValue(imageService.getImageSource(image) { current, total ->
        reportProgress(shortSize, current, total)
    })
}

suspend fun showImageSource(file: CwFile) {
    val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
    imageSourceLiveData.postValue(imageService.getImageSource(image) { current, total ->
        reportProgress(shortSize, current, total)
    })
}
