/*
 * Sends the event for cancelling the message copy dialog, with the caller's source string and the
 * cancel type's value.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType

class MessageCopyDialogTracker(
  val trackingService: TrackingService
) {
  fun cancel(source: String, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "type" to type.value
    )
    return trackingService.trackEvent("message_copy_dialog_tap_cancel", properties)
  }
}
