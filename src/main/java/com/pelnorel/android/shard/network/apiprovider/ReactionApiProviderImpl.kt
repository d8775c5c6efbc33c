/*
 * Implements ReactionApiProvider by forwarding its single suspend call to the injected ApiService.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.ReactionApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class ReactionApiProviderImpl(
        private val apiService: ApiService
): ReactionApiProvider {

    /**
     * The result type is inferred from ApiService.getReactionTypes.
     */
    override suspend fun getReactionTypes() = apiService.getReactionTypes()
}
