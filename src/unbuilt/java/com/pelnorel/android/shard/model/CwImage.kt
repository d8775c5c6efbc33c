package com.pelnorel.android.shard.model

import android.content.Context
import com.pelnorel.android.domain.model.CwFile
import com.jakewharton.disklrucache.DiskLruCache
import okhttp3.CacheControl
import java.io.File

/**
 * An image file of a message, downloaded from url and kept in the app's image disk cache under
 * cacheKey.
 */
class CwImage(val file: CwFile, val url: String) {

    /**
     * DiskLruCache keys allow only [a-z0-9_-], which a file id meets.
     */
    val cacheKey: String
        get() = file.id.toString()

    companion object {
        private const val CACHE_DIRECTORY = "image"
        private const val CACHE_MAX_SIZE = 50L * 1024 * 1024

        /**
         * The disk cache holds the images, so downloads skip OkHttp's HTTP cache.
         */
        val cacheControl: CacheControl = CacheControl.FORCE_NETWORK

        /**
         * One value per entry (the image as Base64 text at index 0).
         */
        fun diskCache(context: Context): DiskLruCache =
            DiskLruCache.open(File(context.cacheDir, CACHE_DIRECTORY), 1, 1, CACHE_MAX_SIZE)
    }
}
