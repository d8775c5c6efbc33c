/*
 * Wraps a response body so each read of its source adds to a running byte count and reports the
 * percentage and total to the listener; length and type are delegated.
 */
package com.pelnorel.android.shard.network.internal

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

// Response body that reports download progress to a listener.
internal class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: (progress: Long, bytesRead: Long) -> Unit
) : ResponseBody() {

    /**
     * Lazy, so the wrapped source is opened on first use and every source() call shares one
     * counter.
     */
    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(responseBody.source()) {
            private var totalBytesRead: Long = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L

                val contentLength = responseBody.contentLength()
                // Skips reporting when the length is unknown (-1) or zero, which avoids dividing
                // by zero.
                if (contentLength > 0) {
                    // Multiplies before dividing in Long arithmetic, so 250 of 1000 bytes gives
                    // 25.
                    val progress = (100 * totalBytesRead / contentLength)
                    progressListener(progress, totalBytesRead)
                }

                return bytesRead
            }
        }.buffer()
    }

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource = bufferedSource
}
