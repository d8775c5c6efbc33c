/*
 * Reports contact-add search events to a TrackingService: a cancel tap with its CancelType and,
 * through a companion function that takes the tracker explicitly, the fetched result counts. Both
 * send a fixed event name with a value of 0L.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactAddSearchTrack.CancelType

class ContactAddSearchTracker(
  val trackingService: TrackingService
) {
  fun trackSearchCancel(type: CancelType): Unit {
    val lpPair = "type" to type
    // linkedMapOf keeps properties in the order they are listed.
    val properties = linkedMapOf<String, Any>(lpPair)
    return trackingService.trackEventWithValue("contact_add_user_search_invitation_confirm_tap_cancel", 0L, properties)
  }

  companion object {
    /**
     * Sends how many people a search found, with the external contact count.
     */
    fun trackSearchResultCount(tracker: ContactAddSearchTracker, resultCount: Int, externalContactCount: Int) {
      val properties = linkedMapOf<String, Any>(
        "result_count" to resultCount,
        "external_contact_count" to externalContactCount
      )
      // Goes through the passed tracker's service, so it needs no tracker instance of its own.
      tracker.trackingService.trackEventWithValue("contact_add_user_search_fetched", 0L, properties)
    }
  }
}
