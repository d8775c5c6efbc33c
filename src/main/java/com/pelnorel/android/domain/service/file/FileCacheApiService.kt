package com.pelnorel.android.domain.service.file

import java.io.File

/**
 * Downloads a file into the app's cache so it can be shared or opened.
 */
interface FileCacheApiService {

    suspend fun createCachedFile(fileId: Long, url: String, fileName: String): Result<File>
}
