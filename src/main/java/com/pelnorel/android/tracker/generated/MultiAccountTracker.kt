package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

/**
 * Multi-account events, named with the "multiaccount_" prefix the other multi-account events use.
 */
class MultiAccountTracker(
  val trackingService: TrackingService
) {
  fun trackAccountLimitReached(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("multiaccount_account_limit_reached", properties)
  }
}
