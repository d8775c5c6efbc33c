package com.pelnorel.android.domain.contact.limitation

/**
 * marker type for IsContactLimitationEnabledUseCaseImpl; it declares no members of its own
 */
interface IsContactLimitationEnabledUseCase {
}
