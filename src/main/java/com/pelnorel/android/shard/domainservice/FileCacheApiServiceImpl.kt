/*
 * Downloads a URL into the app's external cache as share/{fileId}/{fileName}, turning OkHttp's
 * asynchronous callback into a suspend function that returns a Result. The request skips the HTTP
 * cache, and cancelling the coroutine cancels the network call. Each failure path shown resumes
 * with Result.failure instead of throwing. The most recent Call is kept in a field, and the
 * callback that finishes that call clears it.
 */
package com.pelnorel.android.shard.domainservice

import android.content.Context
import com.pelnorel.android.domain.service.file.FileCacheApiService
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.io.use
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.IOException

class FileCacheApiServiceImpl(private val context: Context, private val okHttpClient: OkHttpClient) : FileCacheApiService {

    private var call: Call? = null

    // 外部キャッシュの share/{fileId}/ 以下にファイルをダウンロードする
    override suspend fun createCachedFile(fileId: Long, url: String, fileName: String): Result<File> = suspendCancellableCoroutine { continuation ->
        val request = Request.Builder()
            .url(url)
            .cacheControl(CacheControl.Builder().noCache().build())
            .build()

        val newCall = okHttpClient.newCall(request)
        call = newCall

        // Cancelling the coroutine cancels the HTTP call, and OkHttp then reports that call
        // through onFailure.
        continuation.invokeOnCancellation {
            newCall.cancel()
        }

        newCall.enqueue(object : Callback{

            override fun onFailure(call: Call, e: IOException) {
                // The field is cleared only when it still points to this callback's own call, so
                // an older call that finishes late never clears a newer one.
                if (this@FileCacheApiServiceImpl.call === call) this@FileCacheApiServiceImpl.call = null
                continuation.resume(Result.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                if (this@FileCacheApiServiceImpl.call === call) this@FileCacheApiServiceImpl.call = null

                if (!response.isSuccessful) {
                    response.close()
                    continuation.resume(Result.failure(IllegalStateException("Download for cache is failure")))
                    return
                }

                val body = response.body
                if (body == null) {
                    continuation.resume(Result.failure(IllegalStateException("Response body is empty")))
                    return
                }

                // The directory is keyed by fileId, so downloads for different files never share a
                // folder.
                val outputDir = File("${context.externalCacheDir}/share/$fileId")
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    response.close()
                    continuation.resume(Result.failure(IllegalStateException("Output dir create is failure")))
                    return
                }

                val out = File(outputDir, fileName)
                // Rejects names that resolve outside the directory. With fileId 5, "a.png" becomes
                // .../share/5/a.png and passes, while "../a.png" resolves to .../share/a.png and
                // fails.
                if (!out.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                    response.close()
                    continuation.resume(Result.failure(IllegalStateException("Output file path is invalid")))
                    return
                }

                try {
                    out.sink().buffer().use { sink ->
                        sink.writeAll(body.source())
                    }
                } catch (e: IOException) {
                    continuation.resume(Result.failure(e))
                    return
                } finally {
                    // Runs whether the write succeeds or throws, so the response is closed after
                    // its body has been read in full or the write has failed.
                    response.close()
                }

                continuation.resume(Result.success(out))
            }

        })
    }
}
