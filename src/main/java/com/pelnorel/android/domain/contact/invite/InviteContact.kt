/*
 * Carries the email addresses to invite as contacts.
 */
package com.pelnorel.android.domain.contact.invite

data class InviteContact(
    val emails: ArrayList<String>,
)
