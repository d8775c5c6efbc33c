/*
 * Forwards privacy-policy confirmation to the use case, passing errCode through unchanged and
 * returning execute's result. Callers need a coroutine because the method suspends.
 */
package com.pelnorel.android.feature.privacypolicy

import androidx.lifecycle.ViewModel

import com.pelnorel.android.domain.privacypolicy.ConfirmPrivacyPolicyUseCase
import com.pelnorel.android.domain.privacypolicy.ConfirmPrivacyPolicyUseCaseImpl

class ConfirmPrivacyPolicyViewModel(useCase: ConfirmPrivacyPolicyUseCaseImpl) : ViewModel() {
    private val useCase: ConfirmPrivacyPolicyUseCase = useCase

    suspend fun confirmPrivacyPolicy(errCode: String) = useCase.execute(errCode)
}
