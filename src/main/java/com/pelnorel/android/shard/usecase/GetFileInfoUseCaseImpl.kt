/*
 * Looks up file info by id and optional room id, rethrowing any repository failure as an
 * exception.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.FileRepository

class GetFileInfoUseCaseImpl(
        private val fileRepository: FileRepository
) : GetFileInfoUseCase {
    suspend fun execute(id: Long, roomId: Long?) =
            fileRepository.getFileInfo(id, roomId).getOrThrow()
}
