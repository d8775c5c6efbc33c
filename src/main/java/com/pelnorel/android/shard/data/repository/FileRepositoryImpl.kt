/*
 * Keeps file records in step across a local file store, a remote API and an upload service. Reads,
 * lookups and local writes run on the injected dispatcher. A single-file lookup checks the local
 * store first, falls back to the API and caches a successful answer. A deletion removes each file
 * on the server and then locally. Several calls cast the injected services and the DAO to their
 * concrete classes, so those classes must be the ones passed in.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.repository.datasource.file.File
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.repository.datasource.file.FileDataSource
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.domain.repository.FileRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.ApiServiceImpl
import com.pelnorel.android.shard.domainservice.FileUploadService
import com.pelnorel.android.shard.domainservice.FileUploadServiceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class FileRepositoryImpl(
    internal val sharedPreferences: SharedPreferences,
    private val fileUploadService: FileUploadService,
    private val apiService: ApiService,
    internal val dataSource: FileDataSource,
    private val roomDao: RoomDao,
    private val coroutineDispatcher: CoroutineDispatcher,
) : FileRepository {
    override suspend fun saveFiles(
        accountId: Long,
        roomId: Long,
        files: List<MediaFile>,
        isRetry: Boolean,
    ): Result<Unit> {
        // The room loaded here decides whether the upload is treated as a group chat; this method
        // does not switch to the dispatcher, so it runs on the caller's context.
        val room = (roomDao as RoomDaoImpl).getRoom(roomId)
        val isGroupChating = room.isGroupChat()
        // Only group chats pass their name along with the upload.
        val roomName = if (isGroupChating) room.name else null

        // This needs the same concrete type for fileUploadService; anything it throws becomes a
        // failed Result.
        return runCatching { (fileUploadService as FileUploadServiceImpl).uploadFiles(
            accountId, roomId, isGroupChating, roomName, files, isRetry
        ) }
    }

    /**
     * Reads only the local store and never calls the API, so an empty list means nothing is stored
     * locally for that room.
     */
    override suspend fun getRoomFiles(roomId: Long): List<CwFile> =
        withContext(coroutineDispatcher) {
            return@withContext dataSource.listByRoom(roomId).map {
                it.toCwFile()
            }
        }
    override suspend fun getRoomQueryFiles(roomId: Long, query: String): List<CwFile> = withContext(coroutineDispatcher) {
        return@withContext dataSource.findByRoomAndChatId(roomId, query).map {
            it.toCwFile()
        }
    }

    /**
     * A local hit returns without a network call. On a miss, the API Result is passed through
     * unchanged, and only a success is written locally, so the next lookup of the same fileId is
     * served from the store.
     */
    override suspend fun getFileInfo(fileId: Long, roomId: Long?): Result<CwFile> = withContext(coroutineDispatcher) {
        return@withContext dataSource.findById(fileId)?.let {
            Result.success(it.toCwFile())
        } ?: (apiService as ApiServiceImpl).getFileInfo(fileId, roomId).also {
            it.getOrNull()?.let {
                dataSource.insert(File.fromCwFile(it))
            }
        }
    }

    override suspend fun addFiles(files: List<CwFile>?) {
        withContext(coroutineDispatcher) {
            // Null skips the save, but an empty list still reaches saveAll.
            if (files == null) { return@withContext }
            val fileList = arrayListOf<File>().apply {
                files.forEach {
                    this.add(File.fromCwFile(it))
                }
            }
            dataSource.saveAll(fileList)
        }
    }

    override suspend fun removeFiles(fileIds: List<Long>?) {
        withContext(coroutineDispatcher) {
            if (fileIds == null) { return@withContext }
            dataSource.removeAll(ArrayList(fileIds))
        }
    }

    override suspend fun deleteFiles(fileIds: List<Long>) {
        withContext(coroutineDispatcher) {
            // Each id gets its own coroutine, so the files are handled concurrently, but for any
            // one id the local removal waits for removeFile to return. If one fails, awaitAll
            // rethrows and cancels the others, so some files may already be gone.
            val deferreds = fileIds.map {
                async {
                    (apiService as ApiServiceImpl).removeFile(it)
                    dataSource.removeAll(arrayListOf(it))
                }
            }
            deferreds.awaitAll()
        }
    }

    /**
     * Does not switch to the dispatcher, so it runs on the caller's context.
     */
    override suspend fun getMobileDownloadFileInfo(
        roomId: Long,
        fileName: String,
        isPreview: Boolean,
    ) = (apiService as ApiServiceImpl).mobileDownloadFileInfo(roomId, fileName, isPreview)
}
