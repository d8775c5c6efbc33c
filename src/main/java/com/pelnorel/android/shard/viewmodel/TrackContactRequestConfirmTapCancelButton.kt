/*
 * Logs a cancel of the contact request confirmation by passing DialogCancelType.BUTTON to the
 * profile tracker, with the partner's limit flag.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType

internal suspend fun ProfileViewModel.trackContactRequestConfirmTapCancelButtonAction(
    partnerExternalContactLimited: Boolean
) {
    profileTracker.trackContactRequestConfirmTapCancel(
        source,
        selectedAccountId,
        DialogCancelType.BUTTON,
        getExternalContactCount(),
        partnerExternalContactLimited
    )
}
