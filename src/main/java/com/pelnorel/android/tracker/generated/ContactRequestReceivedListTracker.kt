/*
 * Sends the event for cancelling the received list's reject confirmation. Both methods send the
 * same event name with the same two keys, has_message and type, so calls through either one look
 * the same downstream.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType

class ContactRequestReceivedListTracker(
  val trackingService: TrackingService
) {
  fun trackDialogCancel(hasMessage: Boolean, type: DialogCancelType): Unit {
    // The cancel type is sent as its value property rather than as the enum itself.
    val properties = linkedMapOf<String, Any>(
      "has_message" to hasMessage,
      "type" to type.value
    )
    return trackingService.trackEvent("contact_request_received_list_reject_confirm_tap_cancel", properties)
  }

  fun trackRejectConfirmCancel(hasMessage: Boolean, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "has_message" to hasMessage,
      "type" to type.value
    )
    return trackingService.trackEvent("contact_request_received_list_reject_confirm_tap_cancel", properties)
  }
}
