/*
 * Turns a chat image into an ImageSource for the subsampling view. download first looks the
 * image's cache key up in a disk LRU cache that stores each image as Base64 text. On a hit it
 * decodes the text into a file in the external cache dir and returns that file's Uri. On a miss it
 * fetches the URL with a copy of the injected OkHttp client whose network interceptor reports
 * progress, then stores the Base64 text and writes the same file. getImageSource then hands HEIF
 * images over as a decoded bitmap and others by Uri, using isHeifImage to choose.
 */
package com.pelnorel.android.shard.domain.service.image

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Base64
import com.pelnorel.android.domain.service.file.FileServiceImpl
import com.pelnorel.android.shard.model.CwImage
import com.pelnorel.android.shard.network.internal.ProgressResponseBody
import com.davemorrissey.labs.subscaleview.ImageSource
import com.jakewharton.disklrucache.DiskLruCache
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ImageServiceImpl @Inject constructor(
    private val context: Context,
    private val fileService: FileServiceImpl,
    private val imageDownloadClient: OkHttpClient,
) : ImageService {

    /**
     * Suspends until download resumes. The callback runs on OkHttp's worker thread during the
     * network read, not on the caller's thread, and a cache hit never invokes it.
     */
    suspend fun getImageSource(
        image: CwImage,
        callback: (contentLength: Long, downloadedBytes: Long) -> Unit
    ): ImageSource {
        val uri = download(
            image = image,
            callback = callback
        )

        return if (isHeifImage(image)) {
            // HEIF画像はデコードしたビットマップで渡す
            ImageDecoder.createSource(context.contentResolver, uri).let { source ->
                ImageDecoder.decodeBitmap(source)
            }.let {
                ImageSource.bitmap(it)
            }
        } else {
            // Other formats go over as a file Uri, and the view decodes the file itself.
            ImageSource.uri(uri)
        }
    }

    /**
     * Resumes with the file Uri, or with an exception when the cache cannot be opened, the call
     * fails or is cancelled, the status is not 2xx, the body is missing, or reading or writing
     * raises an IOException or OutOfMemoryError.
     */
    internal suspend fun download(
        image: CwImage,
        callback: (contentLength: Long, downloadedBytes: Long) -> Unit
    ): Uri = suspendCancellableCoroutine { continuation ->
        val cache: DiskLruCache = try {
            // An IOException while opening the cache is wrapped in IllegalStateException, and the
            // block returns before any request is made.
            CwImage.getDiskLruCache(context)
        } catch (e: IOException) {
            continuation.resumeWithException(IllegalStateException(e))
            return@suspendCancellableCoroutine
        }

        // Entry index 0 holds the whole image as Base64 text, so a hit must decode it before
        // writing the file.
        val snapshot = cache.get(image.cacheKey)
        if (snapshot != null) {
            val bytes = Base64.decode(
                snapshot.getString(0),
                Base64.DEFAULT
            )

            // Each image goes to its own file named by its cache key, so only a call for the same
            // image overwrites what an earlier call wrote there.
            val file = File(context.externalCacheDir.toString() + "/" + "image_cache_" + image.cacheKey)
            BufferedOutputStream(FileOutputStream(file)).use {
                it.write(bytes)
                it.flush()
            }

            // A hit resumes without touching the network.
            continuation.resume(Uri.fromFile(file))
            return@suspendCancellableCoroutine
        }

        // newBuilder shares the injected client's dispatcher and connection pool. It adds a
        // network interceptor bound to this call's callback.
        val client = imageDownloadClient.newBuilder()
            .addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                val body = originalResponse.body
                // Only responses that have a body are wrapped; a bodiless response passes through
                // unchanged and later fails in onResponse.
                val newBody =
                    if (body != null) originalResponse.newBuilder()
                        .body(ProgressResponseBody(body, callback))
                        .build() else originalResponse
                newBody
            }.build()

        // The tag is the file id as a string, so every download of the same file carries the same
        // tag.
        val request = Request.Builder()
            .url(image.url.toString())
            .tag(image.file.id.toString())
            .cacheControl(CwImage.cacheControl)
            .build();

        val call = client.newCall(request)

        // キャンセル時に同じタグのリクエストをすべてキャンセルする
        continuation.invokeOnCancellation {
            // Because the dispatcher is shared, this cancels every queued or running call with the
            // same file id tag, including those started by other downloads of that file. Their
            // callbacks then resume them with an IOException.
            val tag = call.request().tag()
            if (tag != null) {
                client.dispatcher.queuedCalls().forEach {
                    if (tag == it.request().tag()) {
                        it.cancel()
                    }
                }
                client.dispatcher.runningCalls().forEach {
                    if (tag == it.request().tag()) {
                        it.cancel()
                    }
                }
            }
        }

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A response with a non-2xx status is closed before failing, because its body is
                // never read.
                if (!response.isSuccessful) {
                    response.close()
                    continuation.resumeWithException(IllegalStateException("Download is failure"))
                    return
                }
                val body = response.body
                if (body == null) {
                    continuation.resumeWithException(IllegalStateException("Response body is empty"))
                    return
                }
                val source = body.source()
                try {
                    // Reading the whole body into memory drives ProgressResponseBody, so the
                    // callback fires as chunks arrive; a large image can raise the
                    // OutOfMemoryError caught below.
                    val byteArray = source.readByteArray()
                    val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

                    // edit returns null while another edit of the same key is open; the cache
                    // write is then skipped, but the file is still written and returned.
                    val editor = cache.edit(image.cacheKey)
                    if (editor != null) {
                        editor.set(0, encoded)
                        editor.commit()
                    }

                    // The file gets the raw bytes, not the Base64 text, so it matches what a later
                    // cache hit decodes and writes.
                    val file = File(context.externalCacheDir.toString() + "/" + "image_cache_" + image.cacheKey)
                    BufferedOutputStream(FileOutputStream(file)).use {
                        it.write(byteArray)
                        it.flush()
                    }
                    continuation.resume(Uri.fromFile(file))
                } catch (e: IOException) {
                    continuation.resumeWithException(e)
                } catch (e: OutOfMemoryError) {
                    continuation.resumeWithException(e)
                }
            }
        })
    }

    /**
     * Both checks must pass: the extension is heic or heif, and the MIME type is
     * application/octet-stream or a HEIC or HEIF sequence type. For example, a .heic file reported
     * as image/heic returns false and goes by Uri. The comparisons are exact and case-sensitive.
     */
    fun isHeifImage(cwImage: CwImage): Boolean {
        val file = cwImage.file

        val extension = fileService.getExtension(file)

        val mimeType = file.getMimeType(true)

        fun String.equalsAny(vararg expected: String): Boolean {
            return expected.any {
                this == it
            }
        }

        return extension.equalsAny("heic", "heif") &&
                mimeType.equalsAny(
                    "application/octet-stream",
                    "image/heic-sequence",
                    "image/heif-sequence"
                )
    }
}
