/*
 * Creates a File for a named file from a room's chat and returns it as a Result.
 */
package com.pelnorel.android.domain.repository

import java.io.File

interface FileCacheRepository {
    suspend fun createCache(roomId: Long, chatId: String, fileName: String): Result<File>
}
