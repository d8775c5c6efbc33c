/*
 * Sends the file upload event with its source, MIME type and size. Both methods send identical
 * events for the same arguments.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.FileUploadTrack

class FileUploadTracker(
  val trackingService: TrackingService
) {
  fun trackFileUpload(source: FileUploadTrack.Source, mimeType: String?, fileSize: Long): Unit {
    // A null MIME type is sent as an empty string, because the map holds only non-null values.
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "mime_type" to (mimeType ?: ""),
      "file_size" to fileSize
    )
    return trackingService.trackEvent("file_upload", properties)
  }

  /**
   * Same event name, keys and argument order as trackFileUpload.
   */
  fun trackUploadedFile(source: FileUploadTrack.Source, mimeType: String?, fileSize: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "mime_type" to (mimeType ?: ""),
      "file_size" to fileSize
    )
    return trackingService.trackEvent("file_upload", properties)
  }
}
