package com.pelnorel.android.domain.repository

import com.pelnorel.android.repository.datasource.file.File

interface FileCacheRepository {
    suspend fun createCache(roomId: Long, chatId: String, fileName: String): Result<File>
}
