/*
 * Logs a cancel tap as one tracking event, tagged with the source, the selected account, how the
 * dialog was closed and the external contact count.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType

internal suspend fun ProfileViewModel.onContactLimitedCancelWhenRequestActionAction(isButton: Boolean) {
    val profileTracker = this.profileTracker
    val source = source
    val selectedAccountId = selectedAccountId
    // Only a true isButton gives BUTTON; every other case is reported as OTHER.
    val type = if (isButton) DialogCancelType.BUTTON else DialogCancelType.OTHER
    val externalContactCount = getExternalContactCount()
    // The value is fixed at 0L, and linkedMapOf keeps the parameters in insertion order.
    profileTracker.trackingService.trackEventWithValue(
        "profile_contact_request_confirm_tap_cancel",
        0L,
        linkedMapOf<String, Any>(
            "source" to source,
            "selected_account_id" to selectedAccountId,
            "type" to type,
            "external_contact_count" to externalContactCount
        )
    )
}
