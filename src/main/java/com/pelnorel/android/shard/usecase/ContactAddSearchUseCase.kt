package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User

/**
 * Finding people to add on the contact add screen, and sending them a contact request.
 */
interface ContactAddSearchUseCase {
    suspend fun searchContactList(query: String): Result<SearchContactResult>

    suspend fun requestContact(user: User): Result<Unit>
}
