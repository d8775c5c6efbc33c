/*
 * Lists the one-off effects the received-contact-requests screen can emit. They cover refreshing
 * the list, asking to confirm cancelling one given request, the contact-limit notice with its help
 * navigation, and generic or network errors.
 */
package com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel

import com.pelnorel.android.domain.contact.request.ContactRequest

/**
 * Effect
 */
sealed class ContactRequestReceivedEffect {

  data object RefreshReceivedContacts : ContactRequestReceivedEffect()

  data class ShowCancelConfirmView(val contactRequest: ContactRequest) : ContactRequestReceivedEffect()

  data object NotifyCannotAcceptByMyContactLimitReached : ContactRequestReceivedEffect()

  data object NavigateToContactLimitHelp : ContactRequestReceivedEffect()

  data object Error : ContactRequestReceivedEffect()

  data object NetworkError : ContactRequestReceivedEffect()
}
