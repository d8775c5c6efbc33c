/*
 * Declares a suspending operation that fetches the privacy policy status as a Result.
 */
package com.pelnorel.android.domain.privacypolicy

interface GetPrivacyPolicyStatusUseCase {
    suspend fun execute(): Result<PrivacyPolicyStatus>
}
