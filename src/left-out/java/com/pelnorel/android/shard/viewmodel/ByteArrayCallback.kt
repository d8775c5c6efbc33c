/*
 * Adapts an OkHttp asynchronous callback to a cancellable coroutine continuation. A successful
 * read resumes the continuation with the whole body as a byte array. Transport errors,
 * unsuccessful statuses, a null body, read errors and running out of memory each resume it with a
 * failure instead.
 */
package com.pelnorel.android.shard.viewmodel

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class ByteArrayCallback(
    private val continuation: CancellableContinuation<ByteArray>,
    private val viewModel: PreviewPdfViewModel,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-successful status closes the response and fails the continuation without reading
        // the body.
        if (!response.isSuccessful) {
            response.close()
            continuation.resumeWith(Result.failure(IllegalStateException("Download for cache is failure")))
        } else {
            // use closes the body on every path.
            response.body?.use {
                try {
                    continuation.resumeWith(Result.success(it.source().readByteArray()))
                } catch (e: OutOfMemoryError) {
                    viewModel.logger.logWithError(PreviewPdfViewModel.TAG, e)
                    continuation.resumeWith(Result.failure(IllegalStateException("Out of memory")))
                } catch (e: IOException) {
                    continuation.resumeWith(Result.failure(e))
                }
            } ?: continuation.resumeWith(Result.failure(IllegalStateException("Response body is empty")))
        }
    }
}
