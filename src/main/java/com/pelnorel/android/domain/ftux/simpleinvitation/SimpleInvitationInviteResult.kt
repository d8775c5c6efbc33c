/*
 * Splits the emails of one invitation send into succeeded and failed lists.
 */
package com.pelnorel.android.domain.ftux.simpleinvitation

data class SimpleInvitationInviteResult(
    val successEmails: List<String>,
    val failureEmails: List<String>,
)
