/*
 * Loads one previewed file as an image. loadImage records the file as a CwImage and picks a GIF,
 * HEIF or plain path. The chosen method downloads through imageService while reportProgress posts
 * the percent and size text. GIFs end up in gifDrawable and other images in imageSource, and
 * loadingState stays LOADING until the chosen method returns.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.service.file.FileServiceImpl
import com.pelnorel.android.shard.domain.service.image.ImageServiceImpl
import com.pelnorel.android.shard.model.CwImage
import pl.droidsonroids.gif.GifDrawable

/**
 * The image page of the file preview: downloads the image with progress and hands the view a GIF
 * drawable or an image source.
 */
class PreviewImageViewModel(
    application: Application,
    private val imageService: ImageServiceImpl,
    private val fileService: FileServiceImpl,
) : AndroidViewModel(application) {

    enum class ImageLoadingState {
        LOADING,
        SHOW
    }

    /**
     * Resolved once, on first use, from the application's context and then reused.
     */
    val context: Context? by lazy(PreviewImageContextLambda(this))

    lateinit var image: CwImage

    val loadingState = MutableLiveData(ImageLoadingState.LOADING)
    val progressValue = MutableLiveData(0L)
    val infoMessage = MutableLiveData("")
    val gifDrawable = MutableLiveData<GifDrawable>()
    val imageSource = MutableLiveData<ImageSource>()

    /**
     * Uses setValue, so it must be called on the main thread. The image field is set first because
     * every show method reads it. If a show method throws, loadingState stays at LOADING.
     */
    suspend fun loadImage(file: CwFile, uri: Uri) {
        image = CwImage(file, uri)
        loadingState.value = ImageLoadingState.LOADING
        when {
            // The extension check is an exact match against lowercase "gif"; any other file is
            // tested for HEIF before it falls to the generic path.
            fileService.getExtension(file) == "gif" -> showGif(file)
            imageService.isHeifImage(image) -> showHeif(file)
            else -> showImageSource(file)
        }
        loadingState.value = ImageLoadingState.SHOW
    }

    /**
     * Progress in percent of the response's length, and the bytes read against the file's size.
     */
    private fun reportProgress(shortSize: String, contentLength: Long, downloaded: Long) {
        if (contentLength > 0) {
            // Integer division truncates: 1,500 of 4,000 bytes gives 37. An unknown length of zero
            // or less skips the percent but still updates the text.
            progressValue.postValue(downloaded * 100 / contentLength)
        }
        infoMessage.postValue(Formatter.formatShortFileSize(context, downloaded) + " / " + shortSize)
    }

    suspend fun showGif(file: CwFile) {
        val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
        // postValue can be called from any thread, so the progress callback does not depend on
        // which thread the download reports on.
        val uri = imageService.download(image) { contentLength, downloaded ->
            reportProgress(shortSize, contentLength, downloaded)
        }
        val path = uri.path
        if (path.isNullOrBlank()) {
            throw IllegalStateException("Can not decode image")
        }
        // GifDrawable decodes the downloaded file from its path on disk.
        val new = GifDrawable(path)
        gifDrawable.postValue(new)
    }

    suspend fun showHeif(file: CwFile) {
        val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
        imageSource.postValue(imageService.getImageSource(image) { contentLength, downloaded ->
            reportProgress(shortSize, contentLength, downloaded)
        })
    }

    suspend fun showImageSource(file: CwFile) {
        val shortSize = Formatter.formatShortFileSize(context, file.fileSize)
        imageSource.postValue(imageService.getImageSource(image) { contentLength, downloaded ->
            reportProgress(shortSize, contentLength, downloaded)
        })
    }
}
