/*
 * Effects of the SMS invite flow; only a back-button tap exists.
 */
package com.pelnorel.android.domain.contact.invite

sealed class ContactInviteBySmsEffect {
    data object BackButtonTapped : ContactInviteBySmsEffect()
}
