/*
 * Declares a single suspend operation that uploads a list of media files for a user into a room,
 * with an optional description.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.model.MediaFile

/**
 * ファイルのアップロードに関する業務ロジック
 */
interface FileUploadService {

    suspend fun uploadFiles(
        userId: Long,
        roomId: Long,
        existRoom: Boolean,
        description: String?,
        mediaFileList: List<MediaFile>,
        removeOnSuccess: Boolean
    )
}
