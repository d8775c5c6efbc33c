/*
 * Reads the privacy policy status and confirms a policy version by passing each call, unchanged,
 * to the privacy policy API provider.
 */
package com.pelnorel.android.datasource.remote.privacypolicy

import com.pelnorel.android.datasource.remote.common.api.PrivacyPolicyApiProvider
import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyDataSource
import com.pelnorel.android.shard.network.apiprovider.PrivacyPolicyApiProviderImpl

class PrivacyPolicyDataSourceImpl(
    apiProvider: PrivacyPolicyApiProviderImpl
) : PrivacyPolicyDataSource {
    private val apiProvider: PrivacyPolicyApiProvider = apiProvider

    override suspend fun getPrivacyPolicyStatus() = apiProvider.getPrivacyPolicyStatus()
    /**
     * The version string is passed through as given, and the result type is whatever the
     * provider's call returns.
     */
    override suspend fun confirmPrivacyPolicy(version: String) =
        apiProvider.confirmPrivacyPolicy(version)
}
