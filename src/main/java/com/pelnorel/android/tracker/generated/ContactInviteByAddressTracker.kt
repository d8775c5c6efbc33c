/*
 * Reports cancel taps on the address invitation's confirm and select dialogs to a TrackingService.
 * Each method builds an insertion-ordered map from its enum arguments and sends it under a fixed
 * event name with a value of 0L. The confirm dialog also records the selected mail option.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack.CancelType
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack.SelectMailType

class ContactInviteByAddressTracker(
  val trackingService: TrackingService
) {
  fun trackConfirmDialogCancel(selectMail: SelectMailType, type: CancelType): Unit {
    val lpPair = "select_mail" to selectMail
    val lpPair2 = "type" to type
    // Keys keep insertion order, so select_mail comes before type.
    val properties = linkedMapOf<String, Any>(lpPair, lpPair2)
    return trackingService.trackEventWithValue("contact_add_address_confirm_dialog_tap_cancel", 0L, properties)
  }

  fun trackSelectDialogCancel(type: CancelType): Unit {
    val lpPair = "type" to type
    val properties = linkedMapOf<String, Any>(lpPair)
    return trackingService.trackEventWithValue("contact_add_address_select_dialog_tap_cancel", 0L, properties)
  }
}
