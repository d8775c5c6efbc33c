/*
 * Declares one suspend call that sends FTUX contact invites to a list of phone-number strings.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationInviteResponse

interface SimpleInvitationApiProvider {

    suspend fun sendFtuxContactInviteRequest(phoneNumbers: List<String>): Result<SimpleInvitationInviteResponse>
}
