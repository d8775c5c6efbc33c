/*
 * Contract for a local file cache: clearing it, finding a file by id and name, and downloading
 * into it with a Result.
 */
package com.pelnorel.android.shard.domainservice

import java.io.File

interface FileCacheApiService {
    fun clear()
    fun getCacheFile(fileId: Long, fileName: String): File
    suspend fun downloadFile(url: String, fileId: Long, fileName: String): Result<File>
}
