package com.pelnorel.android.repository.datasource.ftux.contactsuggest

interface ContactSuggestApiDataSource {
    suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse>
    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse>
}
