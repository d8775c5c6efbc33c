package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

interface SimpleInvitationApiDataSource {
    suspend fun sendFtuxContactInviteRequest(emails: List<String>): Result<SimpleInvitationInviteResponse>
}
