/*
 * Adapts the privacy policy data source to the domain repository: it turns response objects into
 * PrivacyPolicyStatus and forwards confirmations, both through a cast to
 * PrivacyPolicyDataSourceImpl.
 */
package com.pelnorel.android.repository.datasource.privacypolicy

import com.pelnorel.android.datasource.remote.privacypolicy.PrivacyPolicyDataSourceImpl
import com.pelnorel.android.domain.privacypolicy.PrivacyPolicyRepository
import com.pelnorel.android.domain.privacypolicy.PrivacyPolicyStatus

class PrivacyPolicyRepositoryImpl(private val dataSource: PrivacyPolicyDataSource) :
    PrivacyPolicyRepository {

    override suspend fun getStatus(): Result<PrivacyPolicyStatus> {
        val res = (dataSource as PrivacyPolicyDataSourceImpl).getPrivacyPolicyStatus()
        // A failure passes through map unchanged, and only a success has its two version strings
        // moved into PrivacyPolicyStatus.
        return res.map { PrivacyPolicyStatus(it.latestPrivacyPolicyVersion, it.confirmedPrivacyPolicy) }
    }

    suspend fun confirm(version: String) = (dataSource as PrivacyPolicyDataSourceImpl).confirmPrivacyPolicy(version)
}
