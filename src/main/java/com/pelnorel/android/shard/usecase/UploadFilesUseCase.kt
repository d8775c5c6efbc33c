/*
 * Declares uploading a list of media files into a room.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.MediaFile

interface UploadFilesUseCase {
    suspend fun uploadFiles(roomId: Long, files: List<MediaFile>, fileType: FileType): Result<Unit>
}
