package com.pelnorel.android.domain.contact.request

interface GetContactRequestByIdUseCase {
    fun findContactRequest(requestId: Long): ContactRequest
}
