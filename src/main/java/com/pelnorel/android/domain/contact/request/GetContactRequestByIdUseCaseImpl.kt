package com.pelnorel.android.domain.contact.request

class GetContactRequestByIdUseCaseImpl(
    internal val contactRequestRepository: ContactRequestRepository
) : GetContactRequestByIdUseCase {
    override fun findContactRequest(requestId: Long): ContactRequest =
        contactRequestRepository.findContactRequest(requestId)
}
