package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User

/**
 * Both calls go to the contact repository, which also keeps the requested user among the sent
 * requests.
 */
class ContactAddSearchUseCaseImpl(
    private val contactRepository: ContactRepository
) : ContactAddSearchUseCase {

    override suspend fun searchContactList(query: String): Result<SearchContactResult> =
        contactRepository.searchContactList(query)

    override suspend fun requestContact(user: User): Result<Unit> =
        contactRepository.request(user)
}
