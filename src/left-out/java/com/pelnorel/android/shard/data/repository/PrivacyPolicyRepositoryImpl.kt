/*
 * Fetches the privacy-policy status from ApiService and maps the response onto the
 * PrivacyPolicyStatus model. Confirmations of a version go back to the same service.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.shard.domain.repository.PrivacyPolicyRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.model.PrivacyPolicyStatus

class PrivacyPolicyRepositoryImpl(
    private val apiService: ApiService,
) : PrivacyPolicyRepository {
    /**
     * Result.map converts only a successful response. A failed Result passes through with its
     * exception intact.
     */
    override suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatus> =
        apiService
            .getPrivacyPolicyStatus()
            .map { response ->
                PrivacyPolicyStatus(
                    agreeToAppVersion = response.agreeToAppVersion,
                    currentAppPrivacyPolicyVersion = response.currentAppPrivacyPolicyVersion,
                )
            }

    /**
     * The service call's return value is discarded, so confirm gives callers nothing back.
     */
    override suspend fun confirm(version: String) {
        apiService.confirmPrivacyPolicy(version)
    }
}
