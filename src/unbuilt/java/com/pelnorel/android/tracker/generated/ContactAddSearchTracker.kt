package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactAddSearchTrack.CancelType

class ContactAddSearchTracker(
  val trackingService: TrackingService
) {
  /**
   * Sends one event whose only property is the cancel type, with 0L as the numeric argument.
   */
  fun trackSearchCancel(type: CancelType): Unit {
    val lpPair = "type" to type
    val properties = linkedMapOf<String, Any>(lpPair)
    return trackingService.track("contact_add_user_search_invitation_confirm_tap_cancel", 0L, properties)
  }
}
