/*
 * Sends the sent-request list's events. Three methods use fixed event names, and one takes the
 * event name from its caller.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType

class ContactRequestSentListTracker(
  val trackingService: TrackingService
) {
  /**
   * The caller's message becomes the event name itself and is sent with no properties, so its
   * exact spelling decides which event is recorded.
   */
  fun sendLogMessage(message: String): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent(message, properties)
  }

  fun trackUserClicked(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("contact_request_sent_list_tap_user", properties)
  }

  fun trackCancelButtonTapped(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("contact_request_sent_list_tap_cancel", properties)
  }

  /**
   * Only the cancel type's value is sent, under the type key.
   */
  fun trackDialogCancel(type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "type" to type.value
    )
    return trackingService.trackEvent("contact_request_sent_list_cancel_confirm_tap_cancel", properties)
  }
}
