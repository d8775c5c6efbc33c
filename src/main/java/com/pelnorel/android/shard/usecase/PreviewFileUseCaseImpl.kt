/*
 * Fetches a pre-signed URL for a file, stores it on that file and returns it.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.domain.repository.FileRepository

class PreviewFileUseCaseImpl(
        private val fileRepository: FileRepository
) : PreviewFileUseCase {
    suspend fun execute(file: CwFile, isEnableShare: Boolean): CwFile.PreSignedUrl {
        // Rejects the EMPTY placeholder before any repository call.
        if (file == CwFile.EMPTY) throw IllegalStateException("File is invalid")
        return fileRepository.getMobileDownloadFileInfo(
                file.id,
                file.getMimeType(true),
                isEnableShare
        ).getOrThrow().also {
            // This writes onto the caller's file, so its preSignedUrl changes too.
            file.preSignedUrl = it
        }
    }
}
