/*
 * Declares a suspending invitation send to emails that returns the succeeded and failed emails in
 * a Result.
 */
package com.pelnorel.android.domain.ftux.simpleinvitation

import com.pelnorel.android.domain.ftux.simpleinvitation.SimpleInvitationInviteResult

interface SimpleInvitationRepository {
    suspend fun sendFtuxContactInviteRequest(emails: List<String>): Result<SimpleInvitationInviteResult>
}
