/*
 * Declares the one-off effects the screen can act on: navigation targets, a network error, and the
 * outcome of reading email addresses, split into none, exactly one, and several.
 */
package com.pelnorel.android.feature.contact.invite.address.viewmodel

sealed class ContactInviteByAddressUiEffect {
    data object NavigateToAddressBook : ContactInviteByAddressUiEffect()
    data object NavigateToContactLimitHelp : ContactInviteByAddressUiEffect()
    data class EmailAddressOneSet(val emailAddress: String) : ContactInviteByAddressUiEffect()
    data object EmailAddressNotSet : ContactInviteByAddressUiEffect()
    /**
     * Data-class equality compares list contents, so two instances with the same addresses in the
     * same order are equal.
     */
    data class EmailAddressMultipleSet(val emailAddresses: List<String>) :
        ContactInviteByAddressUiEffect()

    data object NetworkError : ContactInviteByAddressUiEffect()
    data object NavigateToRequestPermission : ContactInviteByAddressUiEffect()
}
