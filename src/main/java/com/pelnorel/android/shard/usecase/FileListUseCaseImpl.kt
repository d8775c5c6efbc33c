/*
 * Loads a room's files, either all of them or those matching a trimmed text query, and drops any
 * whose status is "deleted". It also replaces stored files with entries from a map keyed by id
 * strings. Each repository call casts to FileRepositoryImpl, so any other FileRepository
 * implementation throws ClassCastException.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.domain.repository.FileRepository

class FileListUseCaseImpl(
    internal val fileRepository: FileRepository
) : FileListUseCase {
    override suspend fun getDefaultFiles(roomId: Long): List<CwFile> {
        val fileList = (fileRepository as FileRepositoryImpl)
            .getRoomFiles(roomId)
            .asSequence()
            .filterNot { it.status == "deleted" }
            .toList()
        return fileList
    }

    override suspend fun getQueryFiles(roomId: Long, query: CharSequence): List<CwFile> {
        val queryText = query
            .toString()
            .trim()

        // Trimming first means a query of only spaces falls back to the unfiltered room list.
        if (queryText.isBlank()) {
            return getDefaultFiles(roomId)
        } else {
            val fileList = (fileRepository as FileRepositoryImpl)
                .getRoomQueryFiles(roomId, queryText)
                .asSequence()
                .filterNot { it.status == "deleted" }
                .toList()

            return fileList
        }
    }

    override suspend fun updateFiles(
        cwFileMap: Map<String, CwFile>,
        ids: Set<String>
    ) {
        // Every id in the set is removed, but only ids that are also map keys are inserted again:
        // ids {"3","7"} with only key "3" removes 3 and 7 and inserts file 3.
        fun getFileIds(): List<Long> {
            return ids
                .map(String::toLong)
        }

        fun getFiles(ids: Set<String>): List<CwFile> {
            return cwFileMap.entries
                .asSequence()
                .filter { it.key in ids }
                .map { it.value }
                .toList()
        }

        // Both lists are built before removal, so a non-numeric id throws NumberFormatException
        // with the repository untouched.
        val newFiles = getFiles(ids)
        val fileIds = getFileIds()

        // 存在する fileId を除外
        (fileRepository as FileRepositoryImpl).removeFiles(fileIds)
        // 最新のファイルを挿入
        (fileRepository as FileRepositoryImpl).addFiles(newFiles)
    }
}
