package com.pelnorel.android.domain.privacypolicy

/**
 * Declares no members; execute is defined only on the implementation.
 */
interface ConfirmPrivacyPolicyUseCase {
}
