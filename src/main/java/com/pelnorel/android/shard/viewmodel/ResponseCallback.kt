/*
 * Completes a suspended download from OkHttp's callback thread. On success it resumes the
 * continuation with every byte of the body. It resumes with an exception for a null body, a read
 * error, an unsuccessful status or a network failure.
 */
package com.pelnorel.android.shard.viewmodel

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(private val continuation: CancellableContinuation<ByteArray>) : Callback {

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val body = response.body

            when {
                body == null -> {
                    continuation.resumeWithException(
                        IllegalStateException("Response body is empty")
                    )
                }
                else -> {
                    val bytes = try {
                        // Reads the entire body into memory before resuming, so large files are
                        // held whole.
                        body.source().readByteArray()
                    } catch (e: IOException) {
                        body.close()
                        continuation.resumeWithException(e)
                        return
                    }
                    continuation.resume(bytes)
                }
            }
        } else {
            // Closed here because the body is never read, which releases the connection; the
            // status code is not included in the error.
            response.close()
            continuation.resumeWithException(
                IllegalStateException("Download is failure")
            )
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Connection failures and cancelled calls arrive here and are passed on unchanged.
        continuation.resumeWithException(e)
    }
}
