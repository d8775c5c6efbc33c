package com.pelnorel.android.domain.contact.request

/**
 * declares no members; GetContactRequestByIdUseCaseImpl takes it as its sole dependency
 */
interface ContactRequestRepository {
}
