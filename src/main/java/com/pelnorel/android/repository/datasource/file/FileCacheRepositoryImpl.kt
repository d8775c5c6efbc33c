/*
 * Creates a cached chat file by passing the room, chat id and file name to the file cache API
 * service.
 */
package com.pelnorel.android.repository.datasource.file

import com.pelnorel.android.domain.repository.FileCacheRepository
import com.pelnorel.android.domain.service.file.FileCacheApiService
import com.pelnorel.android.shard.domainservice.FileCacheApiServiceImpl

class FileCacheRepositoryImpl(
    private val fileCacheApiService: FileCacheApiService
) : FileCacheRepository {
    /**
     * Requires a FileCacheApiServiceImpl; any other implementation fails the cast.
     */
    override suspend fun createCache(roomId: Long, chatId: String, fileName: String) = (fileCacheApiService as FileCacheApiServiceImpl).createCachedFile(roomId, chatId, fileName)
}
