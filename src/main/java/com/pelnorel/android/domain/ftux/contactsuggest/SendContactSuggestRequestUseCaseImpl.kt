/*
 * Wraps the single account ID in a one-element list and delegates to the repository's batch send,
 * returning its result as is.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestRepositoryImpl

class SendContactSuggestRequestUseCaseImpl(
    private val contactSuggestRepository: ContactSuggestRepository,
) : SendContactSuggestRequestUseCase {
    override suspend fun execute(accountId: Long): Result<ContactSuggestInviteResult> {
        // Requires ContactSuggestRepositoryImpl to be injected, or this cast throws.
        return (contactSuggestRepository as ContactSuggestRepositoryImpl).sendContactSuggestRequest(listOf(accountId))
    }
}
