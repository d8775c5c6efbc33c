/*
 * Implements UserGrowthApiProvider by forwarding growth reads and one-time event completions to
 * the injected ApiService without transformation.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.UserGrowthApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class UserGrowthApiProviderImpl(private val apiService: ApiService) : UserGrowthApiProvider {

    override suspend fun getUserGrowth() = apiService.getUserGrowth()

    /**
     * Step and event are passed in that same order.
     */
    override suspend fun completeOneTimeEvent(step: String, event: String) = apiService.completeOneTimeEvent(step, event)
}
