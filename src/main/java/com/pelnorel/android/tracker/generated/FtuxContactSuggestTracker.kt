/*
 * Sends the event for the contact-suggest completion dialog being shown, with an empty property
 * map.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class FtuxContactSuggestTracker(
  val trackingService: TrackingService
) {
  fun trackCompleteDialogShowEvent(): Unit {
    val properties = LinkedHashMap<String, Any>()
    return trackingService.trackEvent("ftux_contact_suggest_complete_dialog_show_view", properties)
  }
}
