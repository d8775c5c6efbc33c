/*
 * Handles file caching: createCache and downloadFile suspend and yield a File in Result,
 * getCachedFile returns a nullable File, and clearFileCache is synchronous.
 */
package com.pelnorel.android.shard.domain.repository

import java.io.File

interface FileCacheRepository {
    suspend fun createCache(
        url: String,
        fileId: Long,
        fileName: String,
    ): Result<File>
    suspend fun downloadFile(url: String, pid: Long, mid: String): Result<File>
    fun clearFileCache()
    fun getCachedFile(fileId: Long, messageId: String): File?
}
