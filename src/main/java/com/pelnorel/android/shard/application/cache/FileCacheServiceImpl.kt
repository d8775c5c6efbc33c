/*
 * Forwards cache creation to the file cache repository, which must be a FileCacheRepositoryImpl at
 * runtime for the cast to pass.
 */
package com.pelnorel.android.shard.application.cache

import com.pelnorel.android.domain.repository.FileCacheRepository
import com.pelnorel.android.repository.datasource.file.FileCacheRepositoryImpl

class FileCacheServiceImpl(private val fileCacheRepository: FileCacheRepository) :
    FileCacheService {
    /**
     * Suspends for the repository call and returns its result unchanged.
     */
    suspend fun createCache(fileId: Long, messageId: String, filePath: String) =
        (fileCacheRepository as FileCacheRepositoryImpl).createCache(fileId, messageId, filePath)
}
