/*
 * Answers contact-suggestion calls with fixed successful results and performs no I/O. One method
 * returns three sample suggestions, and the other reports every requested account as invited.
 */
package com.pelnorel.android.datasource.local.ftux.mock.contactsuggest

import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestInviteResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestMockDataSource
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse.SuggestionResponse

/**
 * Sample suggestions for the developer-mode onboarding, built with SuggestionResponse's sample
 * constructor (fixed organization, default avatar); every invited account counts as sent.
 */
class ContactSuggestMockDataSourceImpl : ContactSuggestMockDataSource {

    /**
     * Maps ids 1 through 3 to three suggestions, each named by a shared prefix followed by its own
     * id, so id 2 gets a name ending in 2.
     */
    override suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse> =
        Result.success(ContactSuggestTargetResponse((1L..3L).map { SuggestionResponse(it, "サンプルユーザー$it") }))

    /**
     * Echoes the input as successAccountIds, so an empty list gives both lists empty.
     */
    override suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse> =
        Result.success(ContactSuggestInviteResponse(successAccountIds = accountIds, failureAccountIds = emptyList()))
}
