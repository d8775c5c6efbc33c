package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType

internal suspend fun ProfileViewModel.trackContactRequestConfirmTapCancelButton(
    partnerExternalContactLimited: Boolean
) {
    // Differs from trackContactRequestConfirmTapCancelOther only in passing
    // DialogCancelType.BUTTON.
    tracker.trackContactRequestConfirmTapCancel(
        source,
        selectedAccountId,
        DialogCancelType.BUTTON,
        countExternalContacts(),
        partnerExternalContactLimited
    )
}
