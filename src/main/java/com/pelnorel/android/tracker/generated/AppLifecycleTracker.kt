/*
 * Sends one analytics event at app launch, carrying the theme name, through the given tracking
 * service.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class AppLifecycleTracker(
  val trackingService: TrackingService
) {
  fun sendAppLifecycleTracker(themeName: String): Unit {
    // The linked map keeps key order; it holds only the "theme" entry.
    val properties = linkedMapOf<String, Any>(
      "theme" to themeName
    )
    return trackingService.trackEvent("app_lifecycle_launch", properties)
  }
}
