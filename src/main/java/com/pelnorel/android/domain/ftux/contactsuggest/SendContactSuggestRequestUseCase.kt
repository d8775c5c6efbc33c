/*
 * Sends one suggestion invite and reports which account IDs succeeded.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

interface SendContactSuggestRequestUseCase {
    suspend fun execute(accountId: Long): Result<ContactSuggestInviteResult>
}
