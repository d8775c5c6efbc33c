package com.pelnorel.android.domain.contact.limitation

/**
 * whether contacts are limited for this account
 */
interface IsContactLimitationEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
