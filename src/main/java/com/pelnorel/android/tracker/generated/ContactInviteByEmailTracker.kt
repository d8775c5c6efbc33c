/*
 * Reports email invitation events to a TrackingService: a cancel tap on the confirm dialog with
 * its CancelType and source, and the opening of the contact limit details. Both send a fixed event
 * name, a value of 0L and an insertion-ordered property map.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactInviteByEmailTrack.CancelType

class ContactInviteByEmailTracker(
  val trackingService: TrackingService
) {
  fun trackConfirmDialogCancel(type: CancelType, source: String?): Unit {
    val lpPair = "type" to type
    // The map holds non-null Any values, so a null source is sent as an empty string.
    val lpPair2 = "source" to (source ?: "")
    val properties = linkedMapOf<String, Any>(lpPair, lpPair2)
    return trackingService.trackEventWithValue("contact_invite_by_email_confirm_dialog_tap_cancel", 0L, properties)
  }

  /**
   * Sent when the contact limit's details are opened from the email invitation, with the external
   * contact count.
   */
  fun contactInviteFreePlanLimitCheckDetails(externalContactCount: Int): Unit {
    val properties = linkedMapOf<String, Any>("external_contact_count" to externalContactCount)
    return trackingService.trackEventWithValue("contact_invite_free_plan_limit_check_details", 0L, properties)
  }
}
