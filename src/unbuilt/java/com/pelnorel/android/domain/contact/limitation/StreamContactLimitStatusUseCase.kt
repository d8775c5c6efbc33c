package com.pelnorel.android.domain.contact.limitation

/**
 * declares no members; execute is defined on StreamContactLimitStatusUseCaseImpl itself
 */
interface StreamContactLimitStatusUseCase {
}
