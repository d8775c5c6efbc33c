/*
 * Sends invitations to a batch of emails, reporting which succeeded and which failed.
 */
package com.pelnorel.android.domain.ftux.simpleinvitation

interface SendSimpleInvitationInviteRequestUseCase {
    suspend fun execute(emails: List<String>): Result<SimpleInvitationInviteResult>
}
