/*
 * Declares suspending file operations: adding, deleting and removing files, looking up one file or
 * a pre-signed download URL, listing a room's files with or without a query, and saving media
 * files. Lookups and saves report failure through Result, while the other operations return plain
 * values.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.repository.datasource.file.File
import com.pelnorel.android.shard.model.MediaFile

interface FileRepository {
    /**
     * The list is nullable, so implementations must accept null as well as an empty list;
     * removeFiles takes a nullable list in the same way.
     */
    suspend fun addFiles(files: List<CwFile>?)
    suspend fun deleteFiles(fileIds: List<Long>)
    suspend fun getFileInfo(fileId: Long, roomId: Long?): Result<CwFile>
    suspend fun getMobileDownloadFileInfo(
        roomId: Long,
        fileName: String,
        isPreview: Boolean,
    ): Result<CwFile.PreSignedUrl>
    suspend fun getRoomFiles(roomId: Long): List<CwFile>
    suspend fun getRoomQueryFiles(roomId: Long, query: String): List<CwFile>
    suspend fun removeFiles(fileIds: List<Long>?)
    suspend fun saveFiles(
        accountId: Long,
        roomId: Long,
        files: List<MediaFile>,
        isRetry: Boolean,
    ): Result<Unit>
}
