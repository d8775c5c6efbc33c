/*
 * Sends the usage survey submit result with the answered count and an error message. Both are
 * required, so callers must pass a non-null string for errorMessage in every case.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class FtuxUsageSurveyTracker(
  val trackingService: TrackingService
) {
  fun trackFtuxUsageSurveySubmitResult(answeredCount: Int, errorMessage: String): Unit {
    val properties = linkedMapOf<String, Any>(
      "answered_count" to answeredCount,
      "error_message" to errorMessage
    )
    return trackingService.trackEvent("ftux_usage_survey_submit_result", properties)
  }
}
