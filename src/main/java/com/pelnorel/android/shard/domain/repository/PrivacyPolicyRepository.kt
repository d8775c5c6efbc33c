/*
 * Privacy policy calls, all suspending: two return the status in Result, while confirm and
 * acceptPrivacyPolicy take a version String and return nothing.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.PrivacyPolicyStatus

interface PrivacyPolicyRepository {
    suspend fun confirm(version: String)
    suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatus>
    suspend fun fetchPrivacyPolicyStatus(): Result<PrivacyPolicyStatus>
    suspend fun acceptPrivacyPolicy(version: String)
}
