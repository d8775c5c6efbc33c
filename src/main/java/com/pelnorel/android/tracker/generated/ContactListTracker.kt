/*
 * Reports taps on the contact list's invite button to a TrackingService, with the InviteSource as
 * the only property and a value of 0L.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactListTrack.InviteSource

class ContactListTracker(
  val trackingService: TrackingService
) {
  fun sendTapInviteBtnEvent(inviteSource: InviteSource): Unit {
    val lpPair = "invite_source" to inviteSource
    val properties = linkedMapOf<String, Any>(lpPair)
    return trackingService.trackEventWithValue("contact_list_tap_invite", 0L, properties)
  }
}
