/*
 * Passes privacy policy status reads and version acceptance straight to PrivacyPolicyRepository,
 * with no caching or checks of its own. A failed status read reaches callers only through the
 * Result the repository returns.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.PrivacyPolicyRepository
import com.pelnorel.android.shard.model.PrivacyPolicyStatus

class PrivacyPolicyUseCaseImpl(
  private val privacyPolicyRepository: PrivacyPolicyRepository
) : PrivacyPolicyUseCase {
  override suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatus> {
    return privacyPolicyRepository.fetchPrivacyPolicyStatus()
  }

  override suspend fun acceptPrivacyPolicy(version: String) {
    return privacyPolicyRepository.acceptPrivacyPolicy(version)
  }
}
