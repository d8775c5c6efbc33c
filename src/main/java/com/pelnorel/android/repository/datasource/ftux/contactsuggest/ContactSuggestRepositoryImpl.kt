/*
 * Serves the contact-suggestion repository by choosing, on each call, between a mock data source
 * and the API data source, then mapping the data-layer result into domain types. The choice
 * depends only on wildWestDataSource.shouldShowOnboarding(), and nothing is cached between calls.
 */
package com.pelnorel.android.repository.datasource.ftux.contactsuggest

import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestInviteResult
import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestRepository
import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestTarget
import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource

class ContactSuggestRepositoryImpl(
    private val contactSuggestApiDataSource: ContactSuggestApiDataSource,
    private val contactSuggestMockDataSource: ContactSuggestMockDataSource,
    private val wildWestDataSource: WildWestDataSource
) : ContactSuggestRepository {

    override suspend fun getContactSuggest(): Result<ContactSuggestTarget.ContactSuggestFound> =
        if (wildWestDataSource.shouldShowOnboarding()) {
            contactSuggestMockDataSource.getContactSuggest()
                .map { it.toContactSuggestFound() }
        } else {
            contactSuggestApiDataSource.getContactSuggest()
                .map { it.toContactSuggestFound() }
        }

    override suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResult> {
        return (if (wildWestDataSource.shouldShowOnboarding()) {
            contactSuggestMockDataSource.sendContactSuggestRequest(accountIds)
        } else {
            contactSuggestApiDataSource.sendContactSuggestRequest(accountIds)
        }).map {
            ContactSuggestInviteResult(
                successAccountIds = it.successAccountIds,
                failureAccountIds = it.failureAccountIds
            )
        }
    }
}
