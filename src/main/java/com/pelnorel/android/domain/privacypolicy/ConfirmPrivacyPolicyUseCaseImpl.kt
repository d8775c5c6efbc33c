/*
 * Confirms a privacy policy version by handing it to the repository.
 */
package com.pelnorel.android.domain.privacypolicy

import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyRepositoryImpl

class ConfirmPrivacyPolicyUseCaseImpl(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
) : ConfirmPrivacyPolicyUseCase {

    override suspend fun execute(
        version: String,
    ): Result<Unit> {
        // Precondition: the repository must be a PrivacyPolicyRepositoryImpl at runtime, or this
        // cast throws ClassCastException.
        return (privacyPolicyRepository as PrivacyPolicyRepositoryImpl).confirm(version)
    }
}
