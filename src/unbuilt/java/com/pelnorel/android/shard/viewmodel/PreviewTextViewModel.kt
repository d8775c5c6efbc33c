package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pelnorel.android.shard.network.CwAPIClient
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Request
import org.mozilla.universalchardet.UniversalDetector

class PreviewTextViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the application context is looked up only when a size is first formatted.
     */
    internal val context = lazy {
        getApplication<Application>().applicationContext
    }

    internal val progress = MutableLiveData<Long>(0)

    internal val progressText = MutableLiveData<String>("")

    val text = MutableLiveData<String>("")

    val loadingState = MutableLiveData(TextLoadingState.LOADING)

    /**
     * Observers are notified only when the progress value actually changes, not on every repeated
     * post.
     */
    val progressData = Transformations.distinctUntilChanged(progress)

    val progressTextData = Transformations.distinctUntilChanged(progressText)

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun downloadText(uri: Uri, size: Long) {
        // Everything runs on the IO dispatcher, so LiveData is updated with postValue rather than
        // setValue.
        withContext(Dispatchers.IO) {
            loadingState.postValue(TextLoadingState.LOADING)

            if (uri == Uri.EMPTY) {
                throw IllegalStateException("Uri is empty")
            }

            val formattedSize = Formatter.formatShortFileSize(context.value, size)

            val request = Request.Builder()
                .url(uri.toString())
                .cacheControl(cacheControl)
                .build()

            // Only a derived client gets the progress interceptor; the shared client is left
            // unchanged.
            val client = CwAPIClient.okHttpClient.newBuilder()
                .addNetworkInterceptor(ProgressInterceptor(this@PreviewTextViewModel, formattedSize))
                .build()

            // Turns OkHttp's async enqueue into a suspending call; cancelling the coroutine
            // cancels the HTTP call.
            val bytes = suspendCancellableCoroutine<ByteArray> { continuation ->
                val call = client.newCall(request)
                continuation.invokeOnCancellation(CallCanceller(call))
                call.enqueue(ResponseCallback(continuation))
            }

            // Detect the text encoding; UTF-8 is used when none is found
            val builder = UniversalDetector()

            builder.handleData(bytes, 0, bytes.size)

            builder.dataEnd()

            val encoding = builder.detectedCharset

            // The result was already read into encoding, so resetting here loses nothing.
            builder.reset()

            text.postValue(
                if (encoding == null || encoding.isBlank()) {
                    String(bytes, Charset.forName("UTF-8"))
                } else {
                    String(bytes, Charset.forName(encoding))
                }
            )

            loadingState.postValue(TextLoadingState.LOADED)
        }
    }

    companion object {

        /**
         * noCache makes the server revalidate, so a stale cached copy is never shown.
         */
        val cacheControl: CacheControl = CacheControl.Builder()
            .noCache()
            .build()
    }

    enum class TextLoadingState {

        LOADING,
        DOWNLOAD,
        LOADED
    }
}
