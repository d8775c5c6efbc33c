/*
 * Downloads a text file from a URI, guesses its character encoding and publishes the decoded text
 * and its loading progress. downloadText moves to the IO dispatcher, builds an uncached request
 * and adds a progress interceptor to a copy of the shared OkHttp client. It then suspends until
 * ResponseCallback hands back the bytes or an error. The loading step, the progress, the size
 * label and the text are posted through LiveData fields, which ProgressListener also writes to. A
 * separate TextState flow sits alongside them.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.pelnorel.android.feature.common.file.FileProvider
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import org.mozilla.universalchardet.UniversalDetector

class PreviewTextViewModel(
    application: Application,
    internal val fileProvider: FileProvider,
    internal val okHttpClient: OkHttpClient,
) : AndroidViewModel(application) {

    /**
     * What the text page shows: the loading step, the bytes read, the size label and the text.
     */
    data class TextState(
        val loadingState: LoadingState = LoadingState.LOADING,
        val progress: Long = 0L,
        val infoText: String = "",
        val text: String = "",
    ) {
        enum class LoadingState {
            LOADING,
            DOWNLOADED,
            LOADED
        }
    }

    /**
     * Mutable backing flow, exposed read-only as textState below.
     */
    val mutableTextState = MutableStateFlow(TextState())

    val textState: StateFlow<TextState> = mutableTextState

    /**
     * Downloads the text, detects its encoding and publishes it as DOWNLOADED.
     */
    suspend fun loadText(uri: Uri, size: Long) {
        DownloadText(this, uri, size).execute()
    }

    /**
     * Lazy, so the application context is looked up once, on first use by downloadText or
     * ProgressListener, rather than at construction.
     */
    internal val context = lazy {
        getApplication<Application>().applicationContext
    }

    internal val progress = MutableLiveData<Long>(0)

    internal val progressText = MutableLiveData<String>("")

    val text = MutableLiveData<String>("")

    val loadingState = MutableLiveData(TextLoadingState.LOADING)

    /**
     * Drops repeated values, so observers are not notified again when the same byte count is
     * posted twice.
     */
    val progressData = progress.distinctUntilChanged()

    val progressTextData = progressText.distinctUntilChanged()

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun downloadText(uri: Uri, size: Long) {
        // Every step runs on the IO dispatcher, which is why each update uses postValue rather
        // than setValue, which needs the main thread.
        withContext(Dispatchers.IO) {
            loadingState.postValue(TextLoadingState.LOADING)

            // Fails before any network work, and LOADING stays as the posted step.
            if (uri == Uri.EMPTY) {
                throw IllegalStateException("Uri is empty")
            }

            // The total size label is computed once and handed to the interceptor, so each
            // progress update can show it.
            val formattedSize = Formatter.formatShortFileSize(context.value, size)

            val request = Request.Builder()
                .url(uri.toString())
                .cacheControl(cacheControl)
                .build()

            // A per-call copy of the shared client, so the progress interceptor applies only to
            // this download and the injected client stays unchanged.
            val client = okHttpClient.newBuilder()
                .addNetworkInterceptor(ProgressInterceptor(this@PreviewTextViewModel, formattedSize))
                .build()

            // Turns OkHttp's callback into a suspension point: resumes with the body bytes, or an
            // exception from ResponseCallback propagates out of downloadText.
            val bytes = suspendCancellableCoroutine<ByteArray> { continuation ->
                val call = client.newCall(request) as RealCall
                // Registered before enqueue, so cancelling the coroutine at any point afterwards
                // reaches the call through CallCanceller.
                continuation.invokeOnCancellation(CallCanceller(call))
                call.enqueue(ResponseCallback(continuation))
            }

            // Detect the text encoding; UTF-8 is used when none is found
            val builder = UniversalDetector(null)

            // The whole body is fed in one pass, and dataEnd then makes the detector settle on its
            // best guess.
            builder.handleData(bytes, 0, bytes.size)

            builder.dataEnd()

            val encoding = builder.detectedCharset

            builder.reset()

            text.postValue(
                if (encoding == null || encoding.isBlank()) {
                    String(bytes, Charset.forName("UTF-8"))
                } else {
                    // Charset.forName throws if the runtime lacks the detected charset, and that
                    // exception leaves downloadText.
                    String(bytes, Charset.forName(encoding))
                }
            )

            loadingState.postValue(TextLoadingState.LOADED)
        }
    }

    companion object {

        /**
         * no-cache makes OkHttp revalidate with the server instead of serving a stored copy; it is
         * built once and shared by every request.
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
