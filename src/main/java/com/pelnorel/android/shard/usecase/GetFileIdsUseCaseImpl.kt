/*
 * Returns the ids of a room's files whose status is not "deleted". It uses the full room list when
 * the search name is blank and a name query otherwise.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.domain.repository.FileRepository

class GetFileIdsUseCaseImpl(
    private val fileRepository: FileRepository
) : GetFileIdsUseCase {

    suspend fun execute(roomId: Long, searchFileName: String): List<Long> {
        // These local extensions cast the repository to FileRepositoryImpl, so any other
        // implementation throws ClassCastException.
        suspend fun FileRepository.getDefaultFiles(roomId: Long): List<CwFile> {
            return (this as FileRepositoryImpl)
                .getRoomFiles(roomId)
        }

        suspend fun FileRepository.getQueryFiles(roomId: Long, query: String): List<CwFile> {
            return (this as FileRepositoryImpl)
                .getRoomQueryFiles(roomId, query)
        }

        // The name is not trimmed: a blank name selects the full list, but " a" goes to the query
        // with its space.
        val fileList = if (searchFileName.isBlank()) {
            fileRepository.getDefaultFiles(roomId)
        } else {
            fileRepository.getQueryFiles(roomId, searchFileName)
        }.asSequence()
            .filterNot { it.status == "deleted" }
            .map { it.id }
            .toList()
        return fileList
    }
}
