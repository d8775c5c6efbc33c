/*
 * Overload of the confirm-tap event for a user whose own external contacts are not limited. It
 * also reports whether the partner's are limited, under the same event name as the no-argument
 * version.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

import java.util.LinkedHashMap

internal suspend fun ProfileViewModel.trackProfileTapContactRequestConfirmAction(partnerExternalContactLimited: Boolean) {
    // The tracker is captured before the contact count is loaded
    val tracker = profileTracker
    val externalContactCount = getExternalContactCount()
    val map = LinkedHashMap<String, Any>()
    map["external_contact_count"] = externalContactCount
    map["my_external_contact_limited"] = false
    map["partner_external_contact_limited"] = partnerExternalContactLimited
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_tap_contact_request_confirm", 0L, map)
}
