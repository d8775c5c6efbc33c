package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

/**
 * Sends the onboarding invitations through the gateway.
 */
interface SimpleInvitationApiDataSource {

    suspend fun sendFtuxContactInviteRequest(emails: List<String>): Result<SimpleInvitationInviteResponse>
}
