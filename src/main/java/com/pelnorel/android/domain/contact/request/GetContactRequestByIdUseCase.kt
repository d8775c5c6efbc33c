/*
 * Looks up one contact request by the given id, never null.
 */
package com.pelnorel.android.domain.contact.request

interface GetContactRequestByIdUseCase {
    fun findContactRequest(userId: Long): ContactRequest
}
