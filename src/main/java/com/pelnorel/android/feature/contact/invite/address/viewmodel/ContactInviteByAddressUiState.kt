/*
 * Holds the screen's lasting flags and invite outcome as one immutable value whose defaults
 * describe an idle screen; because every field is a val, changes go through copy().
 */
package com.pelnorel.android.feature.contact.invite.address.viewmodel

import com.pelnorel.android.domain.contact.invite.InviteContactResult

data class ContactInviteByAddressUiState(
    val isSending: Boolean = false,
    val isPermissionDenied: Boolean = false,
    val isContactLimited: Boolean = false,
    val invitationResult: InvitationResult = InvitationResult.NotYet
) {
    /**
     * NotYet is the starting value, and only Success carries an InviteContactResult.
     */
    sealed class InvitationResult {
        data object NotYet : InvitationResult()
        data object Failure : InvitationResult()
        data class Success(val result: InviteContactResult) : InvitationResult()
    }
}
