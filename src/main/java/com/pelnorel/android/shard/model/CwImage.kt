package com.pelnorel.android.shard.model

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import com.jakewharton.disklrucache.DiskLruCache
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.helper.MediaHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl

/**
 * An image file being previewed: where it is downloaded from, and its entry in the image cache,
 * which holds the image as Base64 text at index 0 under the file's id.
 */
class CwImage(val file: CwFile, val url: Uri) {

    val cacheKey: String
        get() = file.id.toString()

    /**
     * Saves the cached image into the public Downloads folder under the file's name.
     */
    suspend fun download() = withContext(Dispatchers.IO) {
        val context = CwApplication.instance.applicationContext
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("Download dir create is failure")
        }
        val out = File(dir, file.name)
        out.writeBytes(cachedBytes(context))
        MediaScannerConnection.scanFile(context, arrayOf(out.absolutePath), arrayOf(file.getMimeType(true)), null)
    }

    /**
     * Writes the cached image into the share cache and builds the chooser that sends it.
     */
    suspend fun createShareIntent(): Intent = withContext(Dispatchers.IO) {
        val context = CwApplication.instance.applicationContext
        val dir = File("${context.externalCacheDir}/share/${file.id}")
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("Output dir create is failure")
        }
        val out = File(dir, file.name)
        out.writeBytes(cachedBytes(context))
        val intent = Intent(Intent.ACTION_SEND)
            .setType(file.getMimeType(true))
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, MediaHelper.FILE_PROVIDER_AUTHORITY, out))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Intent.createChooser(intent, file.name)
    }

    private fun cachedBytes(context: Context): ByteArray {
        val snapshot = getDiskLruCache(context).get(cacheKey)
            ?: throw IllegalStateException("Image is not cached")
        return snapshot.use { Base64.decode(it.getString(0), Base64.DEFAULT) }
    }

    companion object {
        private const val CACHE_DIR = "image"
        private const val MAX_CACHE_SIZE = 50L * 1024 * 1024

        /**
         * Images are downloaded afresh; the disk cache below is what keeps them.
         */
        val cacheControl: CacheControl = CacheControl.Builder().noCache().build()

        private var diskLruCache: DiskLruCache? = null

        /**
         * The app's one image cache, opened again after it was closed or deleted.
         */
        @Synchronized
        fun getDiskLruCache(context: Context): DiskLruCache {
            diskLruCache?.takeIf { !it.isClosed }?.let { return it }
            return DiskLruCache.open(File(context.cacheDir, CACHE_DIR), 1, 1, MAX_CACHE_SIZE).also {
                diskLruCache = it
            }
        }
    }
}
