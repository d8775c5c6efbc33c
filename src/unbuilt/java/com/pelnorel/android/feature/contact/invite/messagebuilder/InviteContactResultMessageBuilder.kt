package com.pelnorel.android.feature.contact.invite.messagebuilder

/**
 * Declares no members, so callers typed as this interface cannot reach buildMessage.
 */
interface InviteContactResultMessageBuilder
