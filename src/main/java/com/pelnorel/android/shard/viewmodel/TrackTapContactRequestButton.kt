/*
 * Records a tap on the profile's contact-request button, sending the tracking source, the selected
 * account id and the external contact count.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

import java.util.LinkedHashMap

internal suspend fun ProfileViewModel.trackTapContactRequestButtonAction() {
    // Tracker, source and account are captured before the contact count is loaded
    val tracker = profileTracker
    val trackingSource = source
    val accountId = selectedAccountId
    val externalContactCount = getExternalContactCount()
    // The LinkedHashMap keeps the properties in insertion order: source, then account id, then
    // count.
    val map = LinkedHashMap<String, Any>()
    map["source"] = trackingSource
    map["selected_account_id"] = accountId
    map["external_contact_count"] = externalContactCount
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_tap_contact_request_button", 0L, map)
}
