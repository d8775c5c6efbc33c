/*
 * Fetches the privacy policy status by delegating to the repository.
 */
package com.pelnorel.android.domain.privacypolicy

import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyRepositoryImpl

class GetPrivacyPolicyStatusUseCaseImpl(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
) : GetPrivacyPolicyStatusUseCase {

    override suspend fun execute(): Result<PrivacyPolicyStatus> {
        // This works only when a PrivacyPolicyRepositoryImpl is injected, because getStatus is
        // called through this cast.
        return (privacyPolicyRepository as PrivacyPolicyRepositoryImpl).getStatus()
    }
}
