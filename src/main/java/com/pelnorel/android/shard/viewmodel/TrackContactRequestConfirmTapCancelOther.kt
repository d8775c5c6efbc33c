/*
 * Logs a contact request confirmation cancel with DialogCancelType.OTHER, passing the same source,
 * account, count and partner limit flag as the BUTTON variant.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.common.log.DialogCancelType

internal suspend fun ProfileViewModel.trackContactRequestConfirmTapCancelOtherAction(
    partnerExternalContactLimited: Boolean
) {
    profileTracker.trackContactRequestConfirmTapCancel(
        source,
        selectedAccountId,
        DialogCancelType.OTHER,
        getExternalContactCount(),
        partnerExternalContactLimited
    )
}
