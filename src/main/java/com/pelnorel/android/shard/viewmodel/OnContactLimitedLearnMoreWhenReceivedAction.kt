/*
 * Logs a learn-more tap tagged with the external contact count, then emits
 * NavigateToContactLimitHelp for whoever collects the effects.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.profile.ProfileEffect

internal suspend fun ProfileViewModel.onContactLimitedLearnMoreWhenReceivedActionAction() {
    val profileTracker = this.profileTracker
    val externalContactCount = getExternalContactCount()
    profileTracker.trackingService.trackEventWithValue(
        "profile_show_contact_limit_over_check_details",
        0L,
        linkedMapOf<String, Any>(
            "external_contact_count" to externalContactCount
        )
    )
    // Runs only after tracking returns, so an exception from tracking skips navigation.
    effects.emit(ProfileEffect.NavigateToContactLimitHelp)
}
