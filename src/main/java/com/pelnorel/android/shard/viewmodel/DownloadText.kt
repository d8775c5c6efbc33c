/*
 * Downloads a text file over HTTP and publishes its decoded contents into the preview view model's
 * text state. execute first marks the state LOADING and then suspends on an OkHttp call. A network
 * interceptor wraps the body so that each read reports progress into the same state flow. Once all
 * bytes arrive, a charset detector picks the encoding and the text is emitted with DOWNLOADED.
 * Cancelling the calling coroutine cancels the HTTP call.
 */
package com.pelnorel.android.shard.viewmodel

import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.feature.common.file.FileProviderImpl
import com.pelnorel.android.shard.network.internal.ProgressResponseBody
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import org.mozilla.universalchardet.UniversalDetector

internal class DownloadText (
    private val model: PreviewTextViewModel,
    private val uri: Uri,
    private val fileSize: Long
){
    suspend fun execute() {
        model.mutableTextState.emit(model.mutableTextState.value.copy(loadingState = PreviewTextViewModel.TextState.LoadingState.LOADING))

        // An empty Uri throws here, after LOADING has already been emitted, so the state is left
        // in LOADING.
        if (uri == Uri.EMPTY) {
            error("Uri is empty")
        }

        val bytes = suspendCancellableCoroutine<ByteArray> { continuation ->

            val context = (model.fileProvider as FileProviderImpl).context
            // The total is formatted once, so each progress tick only has to format the current
            // byte count.
            val totalSize = Formatter.formatShortFileSize(context, fileSize)

            val downloadRequest = Request.Builder()
                .url(uri.toString())
                .cacheControl(PreviewTextViewModel.cacheControl)
                .build()

            // A derived client keeps the shared client's configuration but adds the progress
            // interceptor for this download only.
            val httpClient = model.okHttpClient.newBuilder()

            httpClient.addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                originalResponse.body?.let { body ->
                    originalResponse.newBuilder()
                        .body(ProgressResponseBody(body) { mRead, currentSize ->
                            val currentSizeStr = Formatter.formatShortFileSize((model.fileProvider as FileProviderImpl).context, currentSize)

                            // The progress callback is not a suspend function and emit is, so each
                            // tick launches its own coroutine in the model's scope, copying
                            // whatever state value is current at that moment.
                            model.viewModelScope.launch {
                                model.mutableTextState.emit(
                                    model.mutableTextState.value.copy(
                                        progress = currentSize,
                                        infoText = "$currentSizeStr / $totalSize"
                                    )
                                )
                            }
                        })
                        .build()
                } ?: originalResponse
            }

            val call = httpClient.build().newCall(downloadRequest) as RealCall;

            // Cancelling the coroutine aborts the network request, so no bytes keep downloading
            // for a screen that no longer waits.
            continuation.invokeOnCancellation {
                call.cancel()
            }

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Any non-2xx status closes the response and fails the suspension with
                    // IllegalStateException, which propagates out of execute.
                    if (!response.isSuccessful) {
                        response.close()
                        continuation.resumeWithException(IllegalStateException("Download is failure"))
                        return
                    }

                    response.body?.let {
                        // The whole body is buffered in memory. A read error closes the body and
                        // rethrows the IOException through the continuation.
                        val data = try {
                            it.source().readByteArray()
                        } catch (e: IOException) {
                            it.close()
                            continuation.resumeWithException(e)
                            return
                        }
                        continuation.resume(data)
                    } ?: continuation.resumeWithException(IllegalStateException("Response body is empty"))
                }
            })
        }

        // The detector sees the full byte array. dataEnd makes it settle on a result, which may
        // still be null.
        val universalDetector = UniversalDetector(null)
        universalDetector.handleData(bytes, 0, bytes.size)
        universalDetector.dataEnd()

        val s = universalDetector.detectedCharset

        universalDetector.reset()

        // Falls back to UTF-8 when no charset could be detected
        val text = if (!s.isNullOrBlank()) {
            String(bytes, charset(s))
        } else {
            String(bytes, charset("UTF-8"))
        }

        // Text and DOWNLOADED are set together. The progress and infoText from the last tick carry
        // over through copy.
        model.mutableTextState.emit(model.mutableTextState.value.copy(
            text = text,
            loadingState = PreviewTextViewModel.TextState.LoadingState.DOWNLOADED
        ))
    }
}
