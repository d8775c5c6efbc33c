/*
 * Uploads a list of media files to a room one at a time and shows an Android notification that
 * tracks progress and then reports completion or failure. uploadFiles writes user, room and room
 * name into the injected notification-service builder and builds a
 * FileUploadLocalNotificationServiceImpl from it. It then gets per-file upload data from
 * apiService. For each file it builds a multipart body and passes it to upload, which POSTs it
 * synchronously through fileUploaderClient while progress callbacks redraw the notification. Any
 * Throwable inside the try ends the loop, is logged, and turns the notification into a failure
 * notice.
 */
package com.pelnorel.android.shard.domainservice

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.shard.type.CwNotificationChannel
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.FileUploadLocalNotificationService
import com.pelnorel.android.shard.application.FileUploadLocalNotificationServiceBuilderImpl
import com.pelnorel.android.shard.application.FileUploadLocalNotificationServiceImpl
import com.pelnorel.android.shard.application.FileUploadPendingIntentProvider
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.network.internal.ProgressRequestBody
import com.pelnorel.android.tracker.generated.FileUploadTracker
import java.io.IOException
import jp.ecstudio.chatworkandroid.R
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

internal class FileUploadServiceImpl(
    private val apiService: ApiService,
    private val uploadFileRequestBodyBuilder: UploadFileRequestBodyBuilderImpl,
    private val boundaryProvider: BoundaryProviderImpl,
    private val fileUploadLocalNotificationServiceBuilder: FileUploadLocalNotificationServiceBuilderImpl,
    private val fileUploaderClient: OkHttpClient,
    private val trackingService: TrackingService,
    private val logger: Logger,
    private val buildConfigProvider: BuildConfigProviderImpl
) : FileUploadService {
    /**
     * Created on first use around the injected trackingService; uploadFiles reads that
     * trackingService back to send the finish event.
     */
    private val fileUploadTracker by lazy {
        FileUploadTracker(trackingService)
    }

    /**
     * Blocks the calling thread until the server answers; count and mediaFileListSize only feed
     * the notification text. IO failures and non-2xx responses all surface as
     * IllegalStateException, which uploadFiles catches to show the failure notification.
     */
    private fun upload(
        body: MultipartBody,
        count: Int,
        mediaFileListSize: Int,
        fileUploadLocalNotificationService: FileUploadLocalNotificationService
    ) {
        // An IOException from measuring the body is rethrown as IllegalStateException, so callers
        // see only one exception type.
        val contentLength = try {
            body.contentLength()
        } catch (e: IOException) {
            throw IllegalStateException(e)
        }

        // The boundary is the one the body was built with.
        val boundary = body.boundary

        // Starts at 0 so a 0% callback causes no redraw, since uploadFiles has already shown a 0
        // of 100 bar for this file.
        var currentProgress = 0
        val requestBody =
            ProgressRequestBody(body) { percentage, _ ->
                // Update the notification only when the percentage changes.
                if (percentage != currentProgress) {
                    currentProgress = percentage
                    // Casting to the Impl gives access to its builder; any other
                    // FileUploadLocalNotificationService implementation would throw
                    // ClassCastException here.
                    val notificationService =
                        fileUploadLocalNotificationService as FileUploadLocalNotificationServiceImpl
                    require(percentage in 0..100) { "percentage must be between 0 and 100." }
                    val progressBuilder = notificationService.builder
                    // The maximum is fixed at 100, so percentage is a whole percent; for example,
                    // 37 draws the bar at 37 of 100.
                    progressBuilder.setProgress(100, percentage, false)
                    // count is 1-based, so the second of three files reads "2 / 3".
                    progressBuilder.setContentText("$count / $mediaFileListSize")
                    notificationService.showNotification(progressBuilder)
                }
            }
        val request = Request.Builder()
            // The pelnorel.server setting, when set, takes the scheme, host and port.
            .url(ServerSetting.url("https://files.example/"))
            .method("POST", requestBody)
            .header("Content-Length", contentLength.toString())
            .addHeader("Content-Type", "multipart/form-data; boundary=$boundary")
            .build()
        // execute runs the call on this thread; an IOException is wrapped the same way as for the
        // content length.
        val response = try {
            fileUploaderClient.newCall(request).execute()
        } catch (e: IOException) {
            throw IllegalStateException(e)
        }

        // use closes the response on both paths; a code such as 500 throws with that code in the
        // message.
        response.use {
            if (!it.isSuccessful) {
                throw IllegalStateException("Upload is failure, code = ${it.code}")
            }
        }
    }

    /**
     * The code before the try (description check, channel lookup, service construction) throws
     * straight to the caller with no failure notification; only failures after that point are
     * caught and shown.
     */
    override suspend fun uploadFiles(
        userId: Long,
        roomId: Long,
        existRoom: Boolean,
        description: String?,
        mediaFileList: List<MediaFile>,
        removeOnSuccess: Boolean
    ) {
        // The builder is the injected instance, and each call overwrites its fields, so it holds
        // only the latest call's room and user.
        val serviceBuilder = fileUploadLocalNotificationServiceBuilder
        serviceBuilder.userId = userId
        serviceBuilder.roomId = roomId
        // Only an existing room needs description, which becomes the room name; otherwise roomName
        // is null and later falls back to the app name.
        if (existRoom) {
            serviceBuilder.roomName = requireNotNull(description)
            serviceBuilder.existRoom = true
        } else {
            serviceBuilder.roomName = null
            serviceBuilder.existRoom = false
        }

        // Build the local notification service from the builder's state.
        val context = serviceBuilder.context
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = CwNotificationChannel.FILE_UPLOAD.getOrCreateChannelId(
            serviceBuilder.notificationManager,
            requireNotNull(serviceBuilder.userId) { "userId is required to instantiate." }
        )
        // The bar starts indeterminate and then switches to a determinate 0 of 100 for each file;
        // auto-cancel is off, so tapping does not dismiss it mid-upload.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setProgress(100, 0, true)
            .setContentTitle(context.getString(R.string.uploading))
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
        val notificationRoomId =
            requireNotNull(serviceBuilder.roomId) { "roomId is required to instantiate." }
        val notificationRoomName = serviceBuilder.roomName ?: context.getString(R.string.app_name)
        val notificationExistRoom =
            requireNotNull(serviceBuilder.existRoom) { "existRoom is required to instantiate." }
        // This receives the completion and failure strings; the catch block later reads
        // failureMessage and roomName back from it.
        val fileUploadLocalNotificationService = FileUploadLocalNotificationServiceImpl(
            notificationManager,
            notificationBuilder,
            notificationRoomId,
            notificationRoomName,
            notificationExistRoom,
            context.getString(R.string.uploading_complete),
            context.getString(R.string.uploading_failure),
            FileUploadPendingIntentProvider(context)
        )
        try {
            fileUploadLocalNotificationService.showNotification(notificationBuilder)
            // getOrThrow turns a failed pre-upload into an exception for the catch below, so in
            // that case nothing is uploaded.
            val requestBodyToMediaInfoList =
                apiService.preUploadFiles(roomId, mediaFileList).getOrThrow()

            // Files go strictly in sequence, and each upload finishes before the next body is
            // built; the total shown is mediaFileList.size.
            requestBodyToMediaInfoList.forEachIndexed { index, (mediaFile, uploadFileData) ->
                val progressBuilder = fileUploadLocalNotificationService.builder
                progressBuilder.setProgress(100, 0, false)
                progressBuilder.setContentText("${index + 1} / ${mediaFileList.size}")
                fileUploadLocalNotificationService.showNotification(progressBuilder)
                val body = uploadFileRequestBodyBuilder.buildMultipartBody(mediaFile, uploadFileData)
                upload(body, index + 1, mediaFileList.size, fileUploadLocalNotificationService)
                // Removal happens only after upload returns without throwing, so only a file whose
                // upload succeeded is removed.
                if (removeOnSuccess) {
                    mediaFile.remove()
                }
            }

            // This event is sent once, after every file succeeded; for example, file_count is 3
            // for three files, and no event is sent on failure.
            val properties = LinkedHashMap<String, Any>()
            properties["file_count"] = mediaFileList.size
            fileUploadTracker.trackingService.track("timeline_finish_uploaded_file", roomId, properties)

            fileUploadLocalNotificationService.showUploadNotification()
        } catch (e: Throwable) {
            logger.e(e.message.orEmpty(), e, TAG)
            fileUploadLocalNotificationService.notificationManager.cancel(274)
            // The progress builder is reused for the error notice, with a new icon, title and
            // text, and tapping now dismisses it.
            val errorBuilder = fileUploadLocalNotificationService.builder
            errorBuilder.setSmallIcon(R.drawable.ic_error)
            errorBuilder.setContentTitle(fileUploadLocalNotificationService.failureMessage)
            errorBuilder.setContentText(fileUploadLocalNotificationService.roomName)
            errorBuilder.setAutoCancel(true)
            // A maximum of 0 with indeterminate false removes the progress bar from the
            // notification.
            errorBuilder.setProgress(0, 0, false)
            fileUploadLocalNotificationService.showNotification(errorBuilder)
        }
    }

    companion object {
        private const val TAG = "FileUploadServiceImpl"
    }
}
