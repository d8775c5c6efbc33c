package com.pelnorel.android.domain.contact.request

/**
 * holds a ContactRequestRepository and declares no operations of its own
 */
class GetContactRequestByIdUseCaseImpl(
    private val contactRequestRepository: ContactRequestRepository
) : GetContactRequestByIdUseCase {
}
