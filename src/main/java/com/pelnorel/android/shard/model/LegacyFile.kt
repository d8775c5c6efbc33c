/*
 * Wraps a java.io.File as a MediaFile. Path, name and extension are fixed at construction, while
 * size, existence and MIME type are read again on each access. Uploads stream the file through
 * OkHttp's asRequestBody. delete removes the file unconditionally, while remove deletes only files
 * under the app's cache directories, and release does nothing.
 */
package com.pelnorel.android.shard.model

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class LegacyFile(
    private val context: Context,
    private val file: File
) : MediaFile {
    companion object {
        fun fromPath(context: Context, path: String) = LegacyFile(context, File(path))
    }

    override val title: String get() = path
    val path: String = file.path
    val absolutePath: String = file.absolutePath
    override val name: String = file.name
    override val extension: String = file.extension

    override val isUploaded: Boolean get() = file.exists()

    /**
     * Size is the stream's available() count, and a directory, a missing file or an IOException
     * yields 0.
     */
    override val size: Long
        get() = if (file.isFile) try {
            FileInputStream(file).use { it.available().toLong() }
        } catch (e: IOException) {
            0L
        }
        else 0L

    override fun delete(): Boolean = file.delete()

    override fun toRequestBody(type: MediaType): RequestBody {
        return file.asRequestBody(type)
    }

    override val uri: Uri get() = Uri.fromFile(file)

    /**
     * The extension is lowercased with Locale.US before lookup, so "JPG" matches, and an unknown
     * extension gives "".
     */
    override val mimeType: String
        get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.US)) ?: ""

    override val isImage: Boolean get() = mimeType.startsWith("image/")

    override fun release() {
        // nothing to do
    }

    // Deletes the file only when it exists and lies in the internal or external cache directory
    override fun remove(): Boolean {
            val path = file.absolutePath
            val cacheDir = context.cacheDir.absolutePath
            // externalCacheDir may be null, and then only a path under the internal cache
            // directory counts as local.
            val inLocal = context.externalCacheDir?.let {
                val externalCacheDir = it.absolutePath
                path.startsWith(cacheDir) || path.startsWith(externalCacheDir)
            } ?: path.startsWith(cacheDir)
            return file.exists() && inLocal && file.delete()
        }
}
