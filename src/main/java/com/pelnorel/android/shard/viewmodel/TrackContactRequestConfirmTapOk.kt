/*
 * Sends the OK tap on the contact request confirmation as a tracking event with a value of 0.
 * Besides the source, account and count parameters, it adds whether the partner's external
 * contacts are limited.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

internal suspend fun ProfileViewModel.trackContactRequestConfirmTapOkAction(
    partnerExternalContactLimited: Boolean
) {
    val tracker = this.profileTracker
    val source = this.source
    val selectedAccountId = this.selectedAccountId
    val externalContactCount = getExternalContactCount()
    // Four keys, sent in insertion order; the flag comes from the caller.
    val params = linkedMapOf<String, Any>(
        "source" to source,
        "selected_account_id" to selectedAccountId,
        "external_contact_count" to externalContactCount,
        "partner_external_contact_limited" to partnerExternalContactLimited
    )
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_contact_request_confirm_tap_ok", 0L, params)
}
