package com.pelnorel.android.shard.network.internal

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

/**
 * Request body that reports upload progress to a listener.
 */
internal class ProgressRequestBody(
    private val body: MultipartBody,
    private val listener: (Int, Boolean) -> Unit
) : RequestBody() {
    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink, body.contentLength(), listener)
        // Writes go through a buffer on top of the counting sink, so progress is reported per
        // flushed segment, not per byte.
        val bufferedSink = countingSink.buffer()
        try {
            body.writeTo(bufferedSink)
            // Flushing pushes the remaining buffered bytes through the counting sink, so the last
            // progress call can report done.
            bufferedSink.flush()
        } catch (e: IllegalStateException) {
            // A blank message or "closed" is ignored; anything else is reported as an I/O failure.
            if (e.message?.takeIf { it.isNotBlank() && it != "closed" } != null) {
                throw IOException(e)
            }
        }
    }

    /**
     * Sink that counts the written bytes and reports the progress in percent.
     */
    internal class CountingSink(
        delegate: Sink,
        private val contentLength: Long,
        private val listener: (Int, Boolean) -> Unit
    ) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25.
            val progress = (100 * bytesWritten / contentLength).toInt()
            // Done only when the count equals the length exactly.
            val isDone = bytesWritten == contentLength
            listener.invoke(progress, isDone)
        }
    }
}
