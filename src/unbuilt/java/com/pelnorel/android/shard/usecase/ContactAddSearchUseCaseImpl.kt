package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User

/**
 * The contact-add search screen's searches and contact requests, as the contact repository does
 * them.
 */
internal class ContactAddSearchUseCaseImpl(
    private val contactRepository: ContactRepository
) : ContactAddSearchUseCase {
    override suspend fun searchContactList(query: String): Result<SearchContactResult> =
        contactRepository.searchContactList(query)

    override suspend fun requestContact(user: User): Result<Unit> = contactRepository.request(user)
}
