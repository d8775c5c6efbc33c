/*
 * Reports, as a Result, whether an account's contact limit is reached.
 */
package com.pelnorel.android.domain.contact.request

interface IsContactLimitReachedUseCase {
    suspend fun execute(accountId: Long): Result<Boolean>
}
