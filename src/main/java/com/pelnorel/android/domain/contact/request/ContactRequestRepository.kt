/*
 * Finds, saves and removes contact requests; a lookup by request id returns a non-null request.
 */
package com.pelnorel.android.domain.contact.request

import com.pelnorel.android.domain.contact.request.ContactRequest

interface ContactRequestRepository {
    fun findContactRequest(requestId: Long): ContactRequest
    fun saveContactRequest(contactRequest: ContactRequest)
    fun removeContactRequest(contactRequest: ContactRequest)
}
