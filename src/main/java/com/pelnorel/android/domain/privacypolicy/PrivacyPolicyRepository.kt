/*
 * Declares a repository that suspends to load privacy policy status.
 */
package com.pelnorel.android.domain.privacypolicy

import com.pelnorel.android.domain.privacypolicy.PrivacyPolicyStatus

interface PrivacyPolicyRepository {
    suspend fun getStatus(): Result<PrivacyPolicyStatus>
}
