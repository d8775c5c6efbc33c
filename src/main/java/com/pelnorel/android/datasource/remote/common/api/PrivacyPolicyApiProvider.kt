/*
 * Declares calls that read the privacy policy status and confirm a policy given by its version
 * string.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyStatusResponse

interface PrivacyPolicyApiProvider {

    suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatusResponse>

    suspend fun confirmPrivacyPolicy(version: String): Result<Unit>
}
