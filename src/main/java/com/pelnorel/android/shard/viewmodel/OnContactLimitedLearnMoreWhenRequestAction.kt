/*
 * Logs a learn-more tap with the current account id and the external contact count, then emits
 * NavigateToContactLimitHelp.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.profile.ProfileEffect

internal suspend fun ProfileViewModel.onContactLimitedLearnMoreWhenRequestActionAction() {
    val profileTracker = this.profileTracker
    // Takes the id from multiAccountUseCase rather than the selectedAccountId property that the
    // cancel handler reports.
    val selectedAccountId = multiAccountUseCase.getCurrentAccountId()
    val externalContactCount = getExternalContactCount()
    profileTracker.trackingService.trackEventWithValue(
        "profile_tap_contact_request_confirm_check_details",
        0L,
        linkedMapOf<String, Any>(
            "selected_account_id" to selectedAccountId,
            "external_contact_count" to externalContactCount
        )
    )
    effects.emit(ProfileEffect.NavigateToContactLimitHelp)
}
