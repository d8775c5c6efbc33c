package com.pelnorel.android.domain.service.file

import java.io.File

interface FileCacheApiService {
    suspend fun createCachedFile(fileId: Long, url: String, fileName: String): Result<File>
}
