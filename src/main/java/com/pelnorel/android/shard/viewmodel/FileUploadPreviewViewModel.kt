/*
 * Holds the upload preview screen's navigation arguments and sends the chosen files to a room.
 * Room id, camera flag, upload type, file, media list and intent are read from SavedStateHandle on
 * first access. When upload is called, a start event is tracked and then a coroutine does the
 * work. In that coroutine, images are first compressed to files, the result is uploaded through
 * the use case, and on success one finish event is tracked per file. The upload type and the
 * camera flag decide both the event names and the reported source.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.domain.file.image.ImageFileServiceImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.application.UserActionTrackingServiceImpl
import com.pelnorel.android.shard.log.FileUploadTrack
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.upload.UploadFileType
import com.pelnorel.android.shard.usecase.FileType
import com.pelnorel.android.shard.usecase.ImageResizerImpl
import com.pelnorel.android.shard.usecase.UploadFilesUseCaseImpl
import com.pelnorel.android.tracker.generated.FileUploadTracker
import jp.ecstudio.chatworkandroid.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class FileUploadPreviewViewModel @Inject constructor(
  application: Application,
  private val uploadFilesUseCase: UploadFilesUseCaseImpl,
  internal val userActionTrackingService: UserActionTrackingServiceImpl,
  private val savedStateHandle: SavedStateHandle,
  private val fileUploadErrorNotifier: FileUploadErrorNotifier,
  val tracker: Tracker,
  internal val logger: Logger,
  private val trackingService: TrackingService,
  private val imageFileService: ImageFileServiceImpl,
  private val imageResizer: ImageResizerImpl,
) :
  AndroidViewModel(application) {

  /**
   * Read once, on first access; throws IllegalStateException if "ROOM_ID" was never saved.
   */
  internal val roomId: Long
      by lazy { savedStateHandle["ROOM_ID"] ?: error("Required value was null.") }
  /**
   * Exposed as Lazy objects, so callers read .value; a missing key yields null here rather than an
   * exception.
   */
  internal val uri: Lazy<Uri?>
      = lazy { savedStateHandle.get<Uri>("URI") }
  internal val file: Lazy<MediaFile?>
      = lazy {
        // Yields null when "FILE_PATH" is absent.
        savedStateHandle.get<String>("FILE_PATH")?.let {
          // Scoped storage needs URI based access, older versions use the path directly
          if (isAndroidQOrLater()) UriFile.fromPath(context, it)
          else LegacyFile.fromPath(context, it)
        }
      }
  internal val medias: Lazy<ArrayList<MediaPickerViewModel.SelectedMedia>?>
      = lazy { savedStateHandle.get<ArrayList<MediaPickerViewModel.SelectedMedia>>("MEDIAS") }
  internal val intent: Lazy<Intent?>
      = lazy { savedStateHandle.get<Intent>("INTENT") }
  /**
   * Required on first access; chooses between the camera and library event names and the CAMERA or
   * LIBRARY source.
   */
  private val fromCamera: Boolean
      by lazy { savedStateHandle["FROM_CAMERA"] ?: error("Required value was null.") }

  internal val context: Context by lazy { getApplication<Application>().applicationContext }
  private val fileUploadTracker by lazy { FileUploadTracker(trackingService) }

  /**
   * Unlike the lazy fields, this getter reads the saved state again on every access and throws if
   * "TYPE" is missing.
   */
  val uploadFileType: UploadFileType
    get() = savedStateHandle.get<UploadFileType>("TYPE") ?: error("Required value was null.")

  fun upload(target: List<MediaFile>) {
    val type = uploadFileType
    val isImageFile = (type is UploadFileType.SingleImage || type is UploadFileType.MultipleImage)
    val isVideoFile = (type is UploadFileType.SingleVideo || type is UploadFileType.MultipleVideo)
    // For example, MultipleVideo with fromCamera true gives "timeline_upload_movie_by_camera", and
    // Document gives "timeline_upload_file"; when no branch matches, no start event is sent.
    val trackEventName = when {
      isImageFile ->
        if (fromCamera) "timeline_upload_photo_by_camera"
        else "timeline_upload_photo_from_library"
      isVideoFile ->
        if (fromCamera) "timeline_upload_movie_by_camera"
        else "timeline_upload_movie_from_library"
      type is UploadFileType.Document -> "timeline_upload_file"
      else -> null
    }
    trackEventName?.let {
      // The start event carries the room id as its value and no extra properties.
      fileUploadTracker.trackingService.trackEventWithValue(it, roomId, linkedMapOf())
    }

    // upload returns at once; compression, upload and finish tracking all run later in this
    // coroutine.
    GlobalScope.launch {
      val fileType = when (uploadFileType) {
        is UploadFileType.SingleImage, is UploadFileType.MultipleImage -> FileType.Image
        is UploadFileType.SingleVideo, is UploadFileType.MultipleVideo -> FileType.Video
        is UploadFileType.Document -> FileType.Document
      }

      // Only image uploads are compressed. One exception on any file fails the whole list, which
      // logs, shows a notice and ends the coroutine through return@launch without uploading
      // anything.
      val uploadTarget = if (fileType == FileType.Image) {
        runCatching { target.map { imageResizer.resizeBitmap.compressToFile(it) } }
          .onFailure {
            logger.logWithError(fileUploadPreviewViewModelLogTag, it, true)
            fileUploadErrorNotifier.context.showNotice(
              false,
              R.string.failed_to_upload_file_with_unknown_issue
            )
          }
      } else {
        // Video and document files pass through unchanged.
        Result.success(target)
      }.getOrNull() ?: return@launch

      // Tracking data is built from the compressed files before the upload, so it describes what
      // is actually sent.
      uploadTarget
        .map { f ->
          val imageFileInfo = if (f.isImage) {
            imageFileService.getImageFileInfo(f.uri)
          } else {
            null
          }
          FileUploadTrack.UploadFileInfo(
            mimeType = f.mimeType,
            width = imageFileInfo?.width ?: 0,
            height = imageFileInfo?.height ?: 0,
            pixelSize = if (imageFileInfo != null) {
              // Converting to Long first avoids Int overflow: 50000 × 50000 = 2,500,000,000, which
              // is above Int's maximum of about 2.1 billion.
              imageFileInfo.width.toLong() * imageFileInfo.height
            } else {
              0L
            },
            fileSize = f.size,
            isImageFile = f.isImage && imageFileInfo != null
          )
        }
        .let { uploadFileInfoList ->
          uploadFilesUseCase.uploadFiles(roomId, uploadTarget, fileType)
            .onFailure {
              logger.logWithError(fileUploadPreviewViewModelLogTag, it, true)
              fileUploadErrorNotifier.context.showNotice(
                false,
                R.string.failed_to_upload_file_with_unknown_issue
              )
            }.isSuccess to uploadFileInfoList
        }
        .also { (isSuccessUpload, uploadFileInfoList) ->
          if (isSuccessUpload) {
            // Document is checked first, so a document never reports CAMERA even when fromCamera
            // is true.
            val src = when {
              uploadFileType is UploadFileType.Document -> FileUploadTrack.Source.FILE
              fromCamera -> FileUploadTrack.Source.CAMERA
              else -> FileUploadTrack.Source.LIBRARY
            }
            uploadFileInfoList
              .forEach {
                // An image with known dimensions gets a detailed event with value 0L; any other
                // file is tracked with only its source, MIME type and size.
                if (it.isImageFile) {
                  fileUploadTracker.trackingService.trackEventWithValue(
                    "timeline_upload_finish_uploaded_file",
                    0L,
                    linkedMapOf(
                      "source" to src,
                      "mime_type" to it.mimeType,
                      "width" to it.width,
                      "height" to it.height,
                      "pixel_size" to it.pixelSize,
                      "file_size" to it.fileSize
                    )
                  )
                } else {
                  fileUploadTracker.trackUploadedFile(
                    src,
                    it.mimeType,
                    it.fileSize
                  )
                }
              }
          }
        }
    }
  }

  companion object {

    /**
     * The tag used for both error logs in upload.
     */
    private const val fileUploadPreviewViewModelLogTag = "FileUploadPreviewViewModel"
  }
}
