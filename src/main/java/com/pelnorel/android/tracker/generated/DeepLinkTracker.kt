/*
 * Reports deep link launches, and whether an ID was found, to a TrackingService. Each method sends
 * a fixed event name with an empty property map through trackEvent, which, unlike
 * trackEventWithValue, takes no numeric value.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class DeepLinkTracker(
  val trackingService: TrackingService
) {
  fun trackLaunch(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("deep_link_launch", properties)
  }

  fun trackPelnorelIdFound(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("deep_link_pelnorel_id_found", properties)
  }

  fun trackPelnorelIdNotFound(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("deep_link_pelnorel_id_not_found", properties)
  }
}
