/*
 * Answers whether the contact limitation flag is currently switched on.
 */
package com.pelnorel.android.domain.contact.limitation

interface ContactLimitationFlagRepository {
    suspend fun isContactLimited(): Boolean
}
