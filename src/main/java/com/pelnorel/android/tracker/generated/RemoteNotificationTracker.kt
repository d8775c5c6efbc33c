/*
 * Sends the notification authorization event with the result and context strings exactly as the
 * caller gives them.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class RemoteNotificationTracker(
  val trackingService: TrackingService
) {
  fun send(result: String, context: String): Unit {
    val properties = linkedMapOf<String, Any>(
      "result" to result,
      "context" to context
    )
    return trackingService.trackEvent("remote_notification_authorization", properties)
  }
}
