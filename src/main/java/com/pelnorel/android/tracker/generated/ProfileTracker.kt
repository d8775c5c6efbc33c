/*
 * Sends the cancel events of the profile's contact dialogs. Each one carries the source, an
 * account id and the cancel type's value.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType

class ProfileTracker(
  val trackingService: TrackingService
) {
  /**
   * Sends the same event name as trackContactRequestConfirmTapCancel, but with fewer keys and with
   * the id under account_id.
   */
  fun trackDialogCancel(source: String, accountId: Long, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "account_id" to accountId,
      "type" to type.value
    )
    return trackingService.trackEvent("profile_contact_request_confirm_tap_cancel", properties)
  }

  /**
   * Same keys as trackDialogCancel, but for the contact limit confirmation event.
   */
  fun trackDialogCancelOther(source: String, accountId: Long, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "account_id" to accountId,
      "type" to type.value
    )
    return trackingService.trackEvent("profile_contact_limit_confirm_tap_cancel", properties)
  }

  /**
   * The contact request confirmation was closed without sending, with the external contact count
   * and whether the partner's contacts are at their limit.
   */
  fun trackContactRequestConfirmTapCancel(
    source: String,
    accountId: Long,
    type: DialogCancelType,
    externalContactCount: Int,
    partnerExternalContactLimited: Boolean
  ): Unit {
    // The account id goes under selected_account_id here, not account_id as in the two methods
    // above. The same event name therefore arrives with different keys depending on which method
    // sent it.
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "selected_account_id" to accountId,
      "type" to type.value,
      "external_contact_count" to externalContactCount,
      "partner_external_contact_limited" to partnerExternalContactLimited
    )
    // Sent through trackEventWithValue with a value of 0, unlike the other methods here, which
    // send no value.
    return trackingService.trackEventWithValue("profile_contact_request_confirm_tap_cancel", 0L, properties)
  }
}
