/*
 * Declares the operation that returns internal and external contact counts.
 */
package com.pelnorel.android.domain.contact

interface GetContactCountUseCase {
    suspend fun execute(): ContactCount
}
