/*
 * Uploads media files to a room by passing them, with the current account's id from the account
 * repository, to the file repository's saveFiles. Both repositories must be the concrete
 * implementations, since each is cast to one.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.domain.repository.FileRepository

class UploadFilesUseCaseImpl(
    private val fileRepository: FileRepository,
    private val accountRepository: AccountRepository
) : UploadFilesUseCase {

    /**
     * The file type shrinks to one flag that is true only for FileType.Image, and saveFiles's
     * Result is returned unchanged.
     */
    override suspend fun uploadFiles(
        roomId: Long,
        files: List<MediaFile>,
        fileType: FileType
    ) = (fileRepository as FileRepositoryImpl).saveFiles(
        (accountRepository as AccountRepositoryImpl).getMyId(),
        roomId,
        files,
        fileType is FileType.Image
    )
}
