/*
 * Records a contact request sent from the profile as a tracking event with source, selected
 * account and external contact count, value 0.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

internal suspend fun ProfileViewModel.trackContactRequestAction() {
    val tracker = this.profileTracker
    val source = this.source
    val selectedAccountId = this.selectedAccountId
    // Suspending call that completes before the map is built.
    val externalContactCount = getExternalContactCount()
    val params = linkedMapOf<String, Any>(
        "source" to source,
        "selected_account_id" to selectedAccountId,
        "external_contact_count" to externalContactCount
    )
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_send_request", 0L, params)
}
