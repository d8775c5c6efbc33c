/*
 * Declares suspend calls that fetch suggestion targets and send invites for account ids, each
 * returning a Result.
 */
package com.pelnorel.android.repository.datasource.ftux.contactsuggest

/**
 * The contact-suggestion commands of the gateway.
 */
interface ContactSuggestApiDataSource {

    suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse>

    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse>
}
