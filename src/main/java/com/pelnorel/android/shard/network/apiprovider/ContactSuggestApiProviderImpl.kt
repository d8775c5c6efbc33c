/*
 * Forwards the sending and fetching of contact suggestions to ApiService, suspending until it
 * returns. The return types are inferred from ApiService, because both methods have expression
 * bodies.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.ContactSuggestApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class ContactSuggestApiProviderImpl(private val apiService: ApiService) : ContactSuggestApiProvider {

    override suspend fun sendContactSuggestRequest(accountIds: List<Long>) =
        apiService.sendContactSuggestRequest(accountIds)

    override suspend fun getContactSuggest() = apiService.getContactSuggest()

}
