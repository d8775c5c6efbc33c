/*
 * Declares a suspending operation that confirms a privacy policy version, returning a Result.
 */
package com.pelnorel.android.domain.privacypolicy

interface ConfirmPrivacyPolicyUseCase {
    suspend fun execute(
        version: String,
    ): Result<Unit>
}
