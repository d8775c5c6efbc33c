/*
 * Sends a profile reject-button tap event with source, selected account and external contact
 * count, and a value fixed at 0.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

internal suspend fun ProfileViewModel.sendProfileTapRejectButtonAction() {
    val tracker = this.profileTracker
    val source = this.source
    val selectedAccountId = this.selectedAccountId
    val externalContactCount = getExternalContactCount()
    // Keys keep insertion order; the cast below needs a TDTrackingService or it throws.
    val params = linkedMapOf<String, Any>(
        "source" to source,
        "selected_account_id" to selectedAccountId,
        "external_contact_count" to externalContactCount
    )
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_tap_reject_button", 0L, params)
}
