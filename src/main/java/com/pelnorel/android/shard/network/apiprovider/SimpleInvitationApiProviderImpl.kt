/*
 * Implements SimpleInvitationApiProvider as a thin suspend wrapper that hands phone numbers to the
 * injected ApiService.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.SimpleInvitationApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class SimpleInvitationApiProviderImpl(private val apiService: ApiService) : SimpleInvitationApiProvider {

    /**
     * The list goes through as given, even when empty.
     */
    override suspend fun sendFtuxContactInviteRequest(phoneNumbers: List<String>) = apiService.sendFtuxContactInviteRequest(phoneNumbers)
}
