/*
 * Declares a stream of the current contact limit status.
 */
package com.pelnorel.android.domain.contact.limitation

import kotlinx.coroutines.flow.Flow

interface StreamContactLimitStatusUseCase {
    fun execute(): Flow<ContactLimitStatus>
}
