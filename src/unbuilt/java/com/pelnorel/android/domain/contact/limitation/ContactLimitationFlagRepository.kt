package com.pelnorel.android.domain.contact.limitation

/**
 * declares no members; StreamContactLimitStatusUseCaseImpl casts it to
 * ContactLimitationFlagRepositoryImpl to stream the flag
 */
interface ContactLimitationFlagRepository {
}
