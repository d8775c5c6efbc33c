/*
 * Declares the contact-suggest calls: one fetches suggested targets, and the other sends a request
 * for the chosen account IDs, each returning a Result.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestInviteResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse

interface ContactSuggestApiProvider {

    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse>

    suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse>
}
