/*
 * Sends the contact tab selection event, with the selected ContactType object itself under the
 * type key.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactTrack.ContactType

class ContactTracker(
  val trackingService: TrackingService
) {
  fun trackTabSelected(type: ContactType): Unit {
    val properties = linkedMapOf<String, Any>(
      "type" to type
    )
    return trackingService.trackEvent("contact_tap_tab", properties)
  }
}
