/*
 * Wraps an OkHttp response body so each read from its source reports the body's content length and
 * the running count of bytes read. The type and length come from the wrapped body.
 */
package com.pelnorel.android.shard.network.internal

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

// 読み込んだバイト数を通知するResponseBody
class ProgressResponseBody(
    val body: ResponseBody,
    val progressHandler: (contentLength: Long, downloadedByte: Long) -> Unit,
) : ResponseBody() {

    /**
     * Built lazily once, so every source() call shares one buffered source and one running total.
     */
    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) {
                    totalBytesRead += bytesRead
                }
                // Also called at end of stream with an unchanged total; contentLength is -1 when
                // the length is unknown.
                progressHandler(contentLength(), totalBytesRead)
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = bufferedSource
}
