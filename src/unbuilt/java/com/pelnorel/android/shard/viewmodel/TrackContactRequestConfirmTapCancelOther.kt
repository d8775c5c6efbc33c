package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType

internal suspend fun ProfileViewModel.trackContactRequestConfirmTapCancelOther(
    partnerExternalContactLimited: Boolean
) {
    // Differs from trackContactRequestConfirmTapCancelButton only in passing
    // DialogCancelType.OTHER.
    tracker.trackContactRequestConfirmTapCancel(
        source,
        selectedAccountId,
        DialogCancelType.OTHER,
        countExternalContacts(),
        partnerExternalContactLimited
    )
}
