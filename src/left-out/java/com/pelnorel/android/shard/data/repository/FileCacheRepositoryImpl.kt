/*
 * Passes file-cache requests straight to FileCacheApiService: looking up a cached file by id and
 * name, downloading into the cache, and clearing it. No state or transformation is added here.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.shard.domain.repository.FileCacheRepository
import com.pelnorel.android.shard.domainservice.FileCacheApiService
import java.io.File

class FileCacheRepositoryImpl(
    private val fileCacheApiService: FileCacheApiService,
): FileCacheRepository {

    override fun getCachedFile(fileId: Long, fileName: String): File {
        return fileCacheApiService.getCacheFile(fileId = fileId, fileName = fileName)
    }

    /**
     * The service's Result is returned unchanged, so the caller handles both success and failure.
     */
    override suspend fun createCache(
        url: String,
        fileId: Long,
        fileName: String,
    ): Result<File> {
        return fileCacheApiService.downloadFile(url = url, fileId = fileId, fileName = fileName)
    }

    override fun clearFileCache() {
        fileCacheApiService.clear()
    }
}
