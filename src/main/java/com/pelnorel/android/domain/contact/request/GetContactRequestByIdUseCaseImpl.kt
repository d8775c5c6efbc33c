package com.pelnorel.android.domain.contact.request

/**
 * holds a ContactRequestRepository and declares no operations of its own
 */
class GetContactRequestByIdUseCaseImpl(
    internal val contactRequestRepository: ContactRequestRepository
) : GetContactRequestByIdUseCase {
    /**
     * The request the user sent, or ContactRequest.EMPTY when there is none.
     */
    override fun findContactRequest(userId: Long): ContactRequest =
        contactRequestRepository.findContactRequest(userId)
}
