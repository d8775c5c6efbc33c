/*
 * Holds the email addresses chosen for a contact invitation.
 */
package com.pelnorel.android.shard.model

data class InviteContact(val emails: List<String>)
