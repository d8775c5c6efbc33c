/*
 * Declares reading the privacy policy status and accepting a given policy version.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.PrivacyPolicyStatus

interface PrivacyPolicyUseCase {
  suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatus>
  suspend fun acceptPrivacyPolicy(version: String)
}
