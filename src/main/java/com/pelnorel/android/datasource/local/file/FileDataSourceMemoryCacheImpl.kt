/*
 * Adds an in-memory cache of files, keyed by file id, in front of FileDataSourceImpl. Writes put
 * entries in the cache before passing them to the store. Removals evict cache entries before
 * deleting stored rows. findById serves from the cache when it can, otherwise it reads the store
 * and caches whatever it finds. Room listings and keyword searches always bypass the cache.
 */
package com.pelnorel.android.datasource.local.file

import com.pelnorel.android.repository.datasource.file.File
import com.pelnorel.android.repository.datasource.file.FileDataSource

class FileDataSourceMemoryCacheImpl(
    private val fileDataSource: FileDataSourceImpl,
    private val memoryCacheHolder: FileCacheHolder
) : FileDataSource {

    override fun saveAll(files: ArrayList<File>) {
        files.forEach { file ->
            memoryCacheHolder.putCached(file.id, file)
        }
        fileDataSource.saveAll(files)
    }

    override fun removeAll(accountIds: ArrayList<Long>) {
        accountIds.forEach { id -> memoryCacheHolder.cache.remove(id) }
        fileDataSource.removeAll(accountIds)
    }

    override fun listByRoom(roomId: Long): List<File> {
        return fileDataSource.listByRoom(roomId)
    }

    override fun insert(file: File) {
        memoryCacheHolder.putCached(file.id, file)
        fileDataSource.insert(file)
    }

    override fun findById(id: Long): File? {
        return when {
            memoryCacheHolder.contains(id) -> memoryCacheHolder.getCached(id) as File?
            else -> fileDataSource.findById(id)?.apply {
                memoryCacheHolder.putCached(id, this)
            }
        }
    }

    /**
     * The room's files are listed before the delete, because once the rows are deleted their ids
     * can no longer be found for eviction.
     */
    override fun deleteByRoomId(roomId: Long) {
        fileDataSource.listByRoom(roomId).forEach { file -> memoryCacheHolder.cache.remove(file.id) }
        fileDataSource.deleteByRoomId(roomId)
    }

    override fun clear() {
        memoryCacheHolder.cache.clear()
        fileDataSource.clear()
    }

    override fun findByRoomAndChatId(roomId: Long, keyword: String): List<File> {
        return fileDataSource.findByRoomAndChatId(roomId, keyword)
    }
}
