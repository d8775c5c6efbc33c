/*
 * Uploads one recorded voice file as a document to the view model's room, then records a voice
 * upload event with the file's MIME type and size.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.log.FileUploadTrack
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.usecase.FileType
import com.pelnorel.android.tracker.generated.FileUploadTracker

class UploadRecordFileAction(
    private val viewModel: TimelineViewModel,
    private val file: MediaFile,
) {

    suspend fun run() {
        viewModel.uploadFilesUseCase.uploadFiles(
            viewModel.roomId,
            listOf(file),
            FileType.Document,
        )
        // Runs only after uploadFiles returns, so a thrown upload error records no event.
        viewModel.fileUploadTrackerLazy.value.trackFileUpload(
            FileUploadTrack.Source.VOICE,
            file.mimeType,
            file.size,
        )
    }
}
