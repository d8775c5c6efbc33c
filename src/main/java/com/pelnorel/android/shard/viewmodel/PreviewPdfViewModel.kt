/*
 * Fetches a PDF's bytes from the file's pre-signed URL and keeps them in a process-wide in-memory
 * map keyed by file id, so a repeat request for the same id skips the network.
 * getCacheOrDownloadPdf moves to the IO dispatcher, returns a cached entry if one exists, and
 * otherwise calls downloadPdf, which turns OkHttp's callback-based enqueue into a cancellable
 * suspend call. While the body streams, a per-download interceptor posts byte counts and a size
 * label into LiveData that the UI observes through deduplicated views.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.network.internal.ProgressResponseBody
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class PreviewPdfViewModel(
    application: Application,
    internal val okHttpClient: OkHttpClient,
) : AndroidViewModel(application) {
    companion object {
        private val noCacheControl = CacheControl.Builder()
            .noCache()
            .build()

        /**
         * Lives in the companion, so every instance shares it; a concurrent map lets parallel
         * callers read and write it without locks, and two simultaneous misses for one id both
         * download, with the later write winning.
         */
        val pdfCache = ConcurrentHashMap<Long, ByteArray>()

        internal suspend fun downloadPdf(file: CwFile, model: PreviewPdfViewModel): ByteArray {
            val bytes = suspendCancellableCoroutine<ByteArray> { continuation ->
                val uri = file.preSignedUrl?.uri
                if (uri != null) {
                    // The expected size from the file metadata is formatted once and paired with
                    // each callback's totalSize, giving labels like "1.2 MB / 3.4 MB".
                    val fileSize = Formatter.formatShortFileSize(model.context.value, file.fileSize)

                    val request = Request.Builder()
                        .url(uri.toString())
                        .cacheControl(noCacheControl)
                        .build()
                    // newBuilder keeps the injected client's settings but scopes the progress
                    // interceptor to this one download.
                    val newOkHttpClient = model.okHttpClient.newBuilder()
                        .addNetworkInterceptor { chain ->
                            val originalResponse = chain.proceed(chain.request())

                            val body = originalResponse.body
                            // Without a body there is nothing to count, so the response passes
                            // through and no progress is posted.
                            return@addNetworkInterceptor if (body != null) {
                                originalResponse.newBuilder()
                                    .body(
                                        ProgressResponseBody(body) { downloadedSize, totalSize ->
                                            val totalSizeText = Formatter.formatShortFileSize(model.context.value, totalSize)
                                            // postValue rather than setValue, because this
                                            // callback runs on an OkHttp worker thread.
                                            model.progress.postValue(downloadedSize)
                                            model.progressText.postValue("$totalSizeText / $fileSize")
                                        }
                                    ).build()
                            } else {
                                originalResponse
                            }
                        }
                        .build()
                    val call = newOkHttpClient.newCall(request)
                    // Cancelling the awaiting coroutine cancels the HTTP call as well.
                    continuation.invokeOnCancellation { call.cancel() }

                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Any non-2xx status closes the response and fails the suspension
                            // instead of yielding partial bytes.
                            if (!response.isSuccessful) {
                                response.close()
                                continuation.resumeWithException(IllegalStateException("Download for cache is failure"))
                            } else {
                                val body = response.body
                                if (body != null) {
                                    try {
                                        // Reads the whole body into memory; this read is what
                                        // drives the progress callbacks.
                                        continuation.resume(body.source().readByteArray())
                                    } catch (e: OutOfMemoryError) {
                                        body.close()
                                        continuation.resumeWithException(IllegalStateException("Out of memory"))
                                    } catch (e: IOException) {
                                        body.close()
                                        continuation.resumeWithException(e)
                                    }
                                } else {
                                    continuation.resumeWithException(IllegalStateException("Response body is empty"))
                                }
                            }
                        }
                    })
                } else {
                    continuation.resumeWithException(IllegalStateException("Uri is empty"))
                }
            }

            // Reached only after a successful resume, so failed downloads never leave an entry.
            pdfCache[file.id] = bytes

            return bytes
        }
    }

    enum class PdfLoadingState {
        LOADING,
        SHOW,
        PASSWORD
    }

    /**
     * Resolved on first use; downloadPdf reads it via value from background threads.
     */
    val context = lazy { getApplication<Application>().applicationContext }

    val progress = MutableLiveData(0L)
    val progressText = MutableLiveData("")
    val loadingState = MutableLiveData(PdfLoadingState.LOADING)
    /**
     * Observers see only changed values, so repeated identical progress posts are dropped.
     */
    val downloadProgress = progress.distinctUntilChanged()
    val infoText = progressText.distinctUntilChanged()

    suspend fun getCacheOrDownloadPdf(file: CwFile): ByteArray = withContext(Dispatchers.IO) {
        return@withContext pdfCache[file.id] ?: downloadPdf(file, this@PreviewPdfViewModel)
    }
}
