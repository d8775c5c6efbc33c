/*
 * Declares the closed set of events for inviting a contact by email address. Because the class is
 * sealed, a `when` over it can be exhaustive with no else branch, so a new case must be handled
 * wherever such a `when` appears. The object cases carry no data, while the data-class cases carry
 * addresses or a mail type.
 */
package com.pelnorel.android.feature.contact.invite.address.viewmodel

import com.pelnorel.android.shard.log.ContactInviteByAddressTrack

sealed class ContactInviteByAddressUiAction {
    data object OnPermissionGranted : ContactInviteByAddressUiAction()
    data object OnEntered : ContactInviteByAddressUiAction()
    data object OnPermissionDenied : ContactInviteByAddressUiAction()
    data object OnClickInviteButton : ContactInviteByAddressUiAction()
    data object OnClickOpenContactLimitationHelp : ContactInviteByAddressUiAction()
    /**
     * The list may be empty or hold one or several addresses; the effect class has separate cases
     * for none, one and several.
     */
    data class OnContactTargetSelected(val emailAddresses: List<String>) :
        ContactInviteByAddressUiAction()

    data class OnClickConfirmButton(val emailAddress: String) : ContactInviteByAddressUiAction()

    /**
     * The address choice (several addresses) was closed by back or an outside touch.
     */
    data object OnSelectDialogCanceled : ContactInviteByAddressUiAction()

    /**
     * Carries the address together with a ContactInviteByAddressTrack.SelectMailType;
     * OnInviteCanceled carries that same type without an address.
     */
    data class OnInviteConfirmed(
        val emailAddress: String,
        val selectMailType: ContactInviteByAddressTrack.SelectMailType,
    ) : ContactInviteByAddressUiAction()

    data class OnInviteCanceled(val selectMailType: ContactInviteByAddressTrack.SelectMailType) :
        ContactInviteByAddressUiAction()
}
