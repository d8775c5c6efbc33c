/*
 * SMS invite flow states: initializing, input with a validity flag that starts invalid, and
 * sharing.
 */
package com.pelnorel.android.domain.contact.invite

sealed class ContactInviteBySmsState {
    data object Initialize : ContactInviteBySmsState()
    data class Input(
        val invalid: Boolean = true,
    ) : ContactInviteBySmsState()
    data object Share : ContactInviteBySmsState()
}
