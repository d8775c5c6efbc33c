/*
 * Wraps a content Uri as a MediaFile and reads its display name, size, type and existence through
 * the app's ContentResolver. The display name is queried once and cached, and the extension and
 * MIME type are both derived from that name. toRequestBody streams the content straight from the
 * resolver into an upload body and fires callback when the stream opens. release clears the
 * pending and expiry columns so the entry becomes an ordinary media item, and delete removes the
 * row.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.util.Locale

class UriFile(private val context: Context, override val uri: Uri) : MediaFile {
    companion object {
        /**
         * The string is passed to Uri.parse as it is, so no scheme is added to a plain path.
         */
        fun fromPath(context: Context, path: String): UriFile {
            return UriFile(context, Uri.parse(path))
        }
    }
    // Invoked once the content stream has been opened for upload
    var callback: (() -> Unit)? = null
    /**
     * Queries only the display-name column, and the result is computed once and then reused. A
     * null cursor, an empty result or a null value each give an empty name.
     */
    private val nameLazy = lazy {
        context.contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
            null,
            null,
            null
        )
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
            .orEmpty()
    }
    /**
     * Takes the text after the last dot, or an empty string when the name has no dot. For example,
     * photo.JPG gives JPG, which mimeType then lowercases.
     */
    private val extensionLazy = lazy {
        name.substringAfterLast('.', "")
    }
    /**
     * True when a query on the uri returns at least one row, and a null cursor counts as false.
     * The query runs again on every read.
     */
    override val isUploaded: Boolean
        get() {
            return context.contentResolver.query(uri, null, null, null, null)
                ?.use { it.count > 0 } ?: false
        }
    /**
     * Read from the file descriptor's statSize on every access. Any failure or a null descriptor
     * gives 0.
     */
    override val size: Long
        get() {
            return runCatching {
                context.contentResolver.openFileDescriptor(uri, "r")
                    ?.use { it.statSize } ?: 0L
            }.getOrDefault(0L)
        }
    // Deletes the content; true when exactly one row was removed
    override fun delete(): Boolean {
            return runCatching {
                context.contentResolver.delete(uri, null, null) == 1
            }.getOrDefault(false)
        }
    override fun toRequestBody(type: MediaType): RequestBody {
        // The type the resolver reports takes precedence. The caller's type is used only when the
        // resolver gives no type or one that cannot be parsed.
        val mediaType = context.contentResolver.getType(uri)?.toMediaTypeOrNull() ?: type
        return object : RequestBody() {
            override fun contentLength(): Long {
                return size
            }

            override fun writeTo(sink: BufferedSink) {
                // A null stream writes nothing and never fires callback.
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    callback?.invoke()
                    sink.writeAll(stream.source())
                }
            }

            override fun contentType(): MediaType? {
                return mediaType
            }
        }
    }
    override val mimeType: String
        get() {
            // Looks up the lowercased extension. An empty or unknown extension gives an empty
            // string, so isImage is then false.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.US)).orEmpty()
        }
    override val isImage: Boolean
        get() {
            return mimeType.startsWith("image/")
        }
    override val name: String
        get() {
            return nameLazy.value
        }
    override val title: String
        get() {
            return uri.toString()
        }
    // Marks the media entry as no longer pending and keeps it from expiring
    override fun release() {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.IS_PENDING, 0)
            putNull(MediaStore.Images.Media.DATE_EXPIRES)
        }
        context.contentResolver.update(uri, contentValues, null, null)
    }
    override val extension: String
        get() {
            return extensionLazy.value
        }
    override fun remove(): Boolean {
            return false
        }
}
