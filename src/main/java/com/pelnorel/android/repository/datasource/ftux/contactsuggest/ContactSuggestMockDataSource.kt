package com.pelnorel.android.repository.datasource.ftux.contactsuggest

/**
 * The contact-suggestion commands answered on the device while developer mode shows the
 * onboarding (ContactSuggestRepositoryImpl switches to it).
 */
interface ContactSuggestMockDataSource {

    suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse>

    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse>
}
