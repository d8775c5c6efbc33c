/*
 * Sends the tap on the help page link inside a limit message cell.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class TimelineTracker(
  val trackingService: TrackingService
) {
  fun trackTimelineTapHelpPageOnLimitMessageCell(roomId: Long): Unit {
    val properties = LinkedHashMap<String, Any>()
    // The room id travels as the event's value, not as a property, so the property map stays
    // empty.
    return trackingService.trackEventWithValue("timeline_tap_help_page_on_limit_message_cell", roomId, properties)
  }
}
