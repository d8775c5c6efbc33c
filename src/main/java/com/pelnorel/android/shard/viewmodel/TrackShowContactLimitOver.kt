/*
 * Records that the profile showed the contact-limit-over state, sending only the current external
 * contact count as a property.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

import java.util.LinkedHashMap

internal suspend fun ProfileViewModel.trackShowContactLimitOverAction() {
    // The tracker is captured before the contact count is loaded
    val tracker = profileTracker
    val externalContactCount = getExternalContactCount()
    val map = LinkedHashMap<String, Any>()
    // Unlike the confirm events, no limited flags are attached here.
    map["external_contact_count"] = externalContactCount
    (tracker.trackingService as TDTrackingService).trackEventWithValue("profile_show_contact_limit_over", 0L, map)
}
