/*
 * Uploads the shared file into a chat room and then records a tracking event about it. It relies
 * on shared view model state: currentFile must be set once getFile has run, and a negative roomId
 * is replaced by the result of startDirectChat. Image size data is gathered before the upload, and
 * the event is sent only after uploadFiles returns, so a failing upload logs nothing.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context
import com.pelnorel.android.shard.log.FileUploadTrack.UploadFileInfo
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.usecase.FileType
import kotlinx.coroutines.CoroutineScope

internal class ReceiveShareActionViewModelSendFile(
    private val viewModel: ReceiveShareActionViewModel,
    private val context: Context,
    private val onUploaded: () -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            getFile(context)
            (currentFile as? UriFile)?.let { it.onOpen = onUploaded }
            // Throws when no file is set after getFile, which stops the send before any room is
            // created.
            val files = listOf(
                currentFile
                    ?: throw IllegalStateException("File upload is failure"),
            )
            val dcRoom = roomId
            // A negative roomId means no room exists yet; the new id is written back so later
            // sends reuse it.
            if (dcRoom < 0L) {
                roomId = startDirectChat()
            }
            // Dimensions are read only for image files with a Uri; otherwise they fall back to
            // zero below.
            val imageFileInfo =
                if (currentFile?.mimeType?.startsWith("image/") == true && currentFile?.uri != null) {
                    imageFileService.readImageFileInfo(
                        imageFileUri = currentFile?.uri!!,
                    )
                } else {
                    null
                }
            val uploadFileInfo =
                UploadFileInfo(
                    mimeType = currentFile?.mimeType ?: "",
                    width = imageFileInfo?.width ?: 0,
                    height = imageFileInfo?.height ?: 0,
                    pixelSize = imageFileInfo?.width?.toLong()
                        ?.times(imageFileInfo?.height?.toLong() ?: 0) ?: 0L,
                    fileSize = currentFile?.size ?: 0,
                    isImageFile = currentFile?.mimeType?.startsWith("image/") == true && imageFileInfo != null,
                )

            uploadFilesUseCase.uploadFiles(
                roomId = roomId,
                files = files,
                fileType = FileType.Document,
            )
            val tracker = fileUploadTracker.value
            // Image events carry width, height and pixel size; other files report only MIME type
            // and size.
            if (uploadFileInfo.isImageFile) {
                val params = LinkedHashMap<String, Any>()
                params["mime_type"] = uploadFileInfo.mimeType
                params["width"] = uploadFileInfo.width
                params["height"] = uploadFileInfo.height
                params["pixel_size"] = uploadFileInfo.pixelSize
                params["file_size"] = uploadFileInfo.fileSize
                tracker.trackingService.track("share_upload_file", 0L, params)
            } else {
                val params = LinkedHashMap<String, Any>()
                params["mime_type"] = uploadFileInfo.mimeType
                params["file_size"] = uploadFileInfo.fileSize
                tracker.trackingService.track("share_upload_file", 0L, params)
            }
        }
    }
}
