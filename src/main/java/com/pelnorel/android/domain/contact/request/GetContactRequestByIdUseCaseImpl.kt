package com.pelnorel.android.domain.contact.request

/**
 * holds a ContactRequestRepository and declares no operations of its own
 */
class GetContactRequestByIdUseCaseImpl(
    internal val contactRequestRepository: ContactRequestRepository
) : GetContactRequestByIdUseCase {
}
