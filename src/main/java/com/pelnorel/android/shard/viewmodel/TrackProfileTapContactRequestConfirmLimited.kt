/*
 * Sends the profile contact-request confirm event for a user whose own external contacts are
 * limited, along with the current external contact count.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

import java.util.LinkedHashMap

internal suspend fun ProfileViewModel.trackProfileTapContactRequestConfirmAction() {
    // The tracker is captured before the contact count is loaded
    val tracker = profileTracker
    val externalContactCount = getExternalContactCount()
    val map = LinkedHashMap<String, Any>()
    map["external_contact_count"] = externalContactCount
    // Always true in this overload; the Boolean overload sends false and adds the partner flag.
    map["my_external_contact_limited"] = true
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_tap_contact_request_confirm", 0L, map)
}
