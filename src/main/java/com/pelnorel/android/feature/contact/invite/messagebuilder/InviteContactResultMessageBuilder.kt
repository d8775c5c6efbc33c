/*
 * Declares one operation that turns an invite contact result into a message string for display.
 */
package com.pelnorel.android.feature.contact.invite.messagebuilder

import com.pelnorel.android.domain.contact.invite.InviteContactResult

interface InviteContactResultMessageBuilder {
    fun buildMessage(inviteContactResult: InviteContactResult): String
}
