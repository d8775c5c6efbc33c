/*
 * Sends one debug event when the target login completes, with the is_kcw flag and the plan string
 * as passed.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class KcwDebugTracker(
  val trackingService: TrackingService
) {
  fun trackTargetLoginCompleted(isKcw: Boolean, plan: String): Unit {
    val properties = linkedMapOf<String, Any>(
      "is_kcw" to isKcw,
      "plan" to plan
    )
    return trackingService.trackEvent("kcw_debug_target_login_completed", properties)
  }
}
