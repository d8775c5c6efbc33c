/*
 * Sends push notification events, each with whether the notification has a body, its category, its
 * title key and its account id. One method sends the received event, and the other two send the
 * same open event.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class PushNotificationTracker(
  val trackingService: TrackingService
) {
  /**
   * titleLocKey is sent under the title_key key.
   */
  fun trackReceivedNotification(hasBody: Boolean, category: String, titleLocKey: String, receivedAccountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "has_body" to hasBody,
      "category" to category,
      "title_key" to titleLocKey,
      "account_id" to receivedAccountId
    )
    return trackingService.trackEvent("push_notification_received", properties)
  }

  /**
   * send and sendNotificationTracker are interchangeable: they use the same event, the same keys
   * and the same argument order.
   */
  fun send(hasBody: Boolean, category: String, titleKey: String, accountID: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "has_body" to hasBody,
      "category" to category,
      "title_key" to titleKey,
      "account_id" to accountID
    )
    return trackingService.trackEvent("push_notification_open", properties)
  }

  fun sendNotificationTracker(hasBody: Boolean, category: String, titleKey: String, accountID: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "has_body" to hasBody,
      "category" to category,
      "title_key" to titleKey,
      "account_id" to accountID
    )
    return trackingService.trackEvent("push_notification_open", properties)
  }
}
