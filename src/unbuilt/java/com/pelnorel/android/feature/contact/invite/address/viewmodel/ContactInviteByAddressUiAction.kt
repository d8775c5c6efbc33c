package com.pelnorel.android.feature.contact.invite.address.viewmodel

sealed class ContactInviteByAddressUiAction {
    data object OnPermissionGranted : ContactInviteByAddressUiAction()
    data object OnEntered : ContactInviteByAddressUiAction()
    data object OnPermissionDenied : ContactInviteByAddressUiAction()
    data object OnClickInviteButton : ContactInviteByAddressUiAction()
    data object OnClickOpenContactLimitationHelp : ContactInviteByAddressUiAction()
    /**
     * The list may hold zero, one or several addresses.
     */
    data class OnContactTargetSelected(val emailAddresses: List<String>) :
        ContactInviteByAddressUiAction()

    /**
     * Carries a single address, unlike OnContactTargetSelected.
     */
    data class OnClickConfirmButton(val emailAddress: String) : ContactInviteByAddressUiAction()
}
