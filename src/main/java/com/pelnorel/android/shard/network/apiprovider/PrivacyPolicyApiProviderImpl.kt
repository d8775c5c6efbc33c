/*
 * Implements PrivacyPolicyApiProvider by passing both suspend calls straight to the injected
 * ApiService and returning its results.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.PrivacyPolicyApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class PrivacyPolicyApiProviderImpl(private val apiService: ApiService): PrivacyPolicyApiProvider {

    override suspend fun getPrivacyPolicyStatus() = apiService.getPrivacyPolicyStatus()

    /**
     * The version string is forwarded as given, with no checks.
     */
    override suspend fun confirmPrivacyPolicy(version: String) = apiService.confirmPrivacyPolicy(version)
}
