/*
 * Declares the contact-list operations. Changes to contacts return Result<Unit>, list queries
 * return nullable lists, and the summary and search calls return Any?, which callers must cast.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.ContactListUser
import com.pelnorel.android.shard.model.ContactRequest
import com.pelnorel.android.shard.model.User

interface ContactListUseCase {
    suspend fun acceptContactRequest(message: ContactRequest): Result<Unit>
    suspend fun getContactList(): List<ContactListUser>?
    suspend fun getBlockedContacts(): List<ContactListUser>?
    suspend fun getSuggestedContacts(): List<ContactListUser>?
    suspend fun getContactsSummary(): Any?
    suspend fun rejectContactRequest(message: ContactRequest): Result<Unit>
    suspend fun removeContact(userId: Long): Result<Unit>
    /**
     * The search term may be null.
     */
    suspend fun searchContacts(term: CharSequence?): Any?
    suspend fun addContact(user: User): Result<Unit>
}
