/*
 * Sends the privacy policy confirmation screen's events, each with an empty property map: one view
 * event and three tap events (agree, detail and link).
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class PrivacyPolicyConfirmTracker(
  val trackingService: TrackingService
) {
  /**
   * send and trackScreenView send the same view event, so calling both records the screen twice.
   */
  fun send(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("privacy_policy_confirm_show_view", properties)
  }

  fun trackScreenView(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("privacy_policy_confirm_show_view", properties)
  }

  fun trackAgreeButtonClick(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("privacy_policy_confirm_tap_agree", properties)
  }

  fun trackDetailButtonClick(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("privacy_policy_confirm_tap_detail", properties)
  }

  fun trackClickPrivacyPolicyLink(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("privacy_policy_confirm_tap_link", properties)
  }
}
