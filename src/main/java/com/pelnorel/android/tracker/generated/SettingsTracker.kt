/*
 * Sends settings events: either a fixed feedback event or any event name the caller passes.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class SettingsTracker(
  val trackingService: TrackingService
) {
  /**
   * message becomes the event name and is sent with no properties.
   */
  fun sendLogMessage(message: String): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent(message, properties)
  }

  fun sendFeedback(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("settings_send_feedback", properties)
  }
}
