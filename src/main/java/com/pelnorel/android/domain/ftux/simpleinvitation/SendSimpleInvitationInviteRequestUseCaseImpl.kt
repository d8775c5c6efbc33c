/*
 * Passes the email list unchanged to the invitation repository's send call and returns its result
 * as is.
 */
package com.pelnorel.android.domain.ftux.simpleinvitation

import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationRepositoryImpl

class SendSimpleInvitationInviteRequestUseCaseImpl(
    private val simpleInvitationRepository: SimpleInvitationRepository,
) : SendSimpleInvitationInviteRequestUseCase {
    override suspend fun execute(emails: List<String>): Result<SimpleInvitationInviteResult> {
        // Requires SimpleInvitationRepositoryImpl to be injected, or this cast throws.
        return (simpleInvitationRepository as SimpleInvitationRepositoryImpl).sendFtuxContactInviteRequest(emails)
    }
}
