/*
 * Looks up a single file by id through the repository's data source and returns the outcome as a
 * Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.domain.repository.FileRepository

class GetFileByIdUseCaseImpl(
    private val fileRepository: FileRepository
) : GetFileByIdUseCase {
    /**
     * The cast runs outside runCatching, so a wrong repository type throws instead of giving a
     * failure Result.
     */
    suspend fun execute(fileId: Long): Result<CwFile?> {
        val repositoryImpl = fileRepository as FileRepositoryImpl
        return runCatching {
            repositoryImpl.findFileById(fileId)
        }
    }

    /**
     * A null from findById or toCwFile becomes CwFile.EMPTY, so success never holds null.
     */
    private fun FileRepositoryImpl.findFileById(id: Long): CwFile? {
        return dataSource
            .findById(id)?.toCwFile()
            ?: CwFile.EMPTY
    }
}
