/*
 * Serves a contact list that is either the full summary or the result of a text search, and
 * remembers the last search between calls. The private query is set by searchContacts and cleared
 * by getContactsSummary, so getContactList repeats whichever of the two ran last. The two user
 * lists from syncContacts and fetchContactRequests copy each record's fields into a new User and
 * pair it with the original record. The remaining calls pass straight to the repository, except
 * that deleteContact can fail before reaching it.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.ContactRepository
import com.pelnorel.android.shard.model.ContactListUser
import com.pelnorel.android.shard.model.ContactRequest
import com.pelnorel.android.shard.model.User
import app.error.AppUtils

class ContactListUseCaseImpl(private val contactRepository: ContactRepository) : ContactListUseCase {
    /**
     * Trimmed text of the last search; while blank, getContactList shows the summary.
     */
    private var query = ""

    override suspend fun getContactList(): List<ContactListUser> {
        // Example: after searchContacts(" ann ") the query is "ann", so this calls
        // lookupContact("ann") again; after getContactsSummary it is empty and the full list is
        // fetched.
        return if (query.isBlank()) getContactsSummary() else searchContacts(query)
    }

    override suspend fun cancelContact(accountId: Long): Result<Unit> {
        return contactRepository.deleteContact(accountId)
    }

    override suspend fun searchContacts(query: CharSequence): List<ContactListUser> {
        // Input made only of whitespace trims to empty, so it returns an empty list without
        // calling the repository, and later getContactList calls fall back to the summary.
        this.query = query.toString().trim()
        return when {
            this.query.isEmpty() -> emptyList()
            else -> contactRepository.lookupContact(this.query)
        }
    }

    override suspend fun getContactSentUsers(): List<ContactListUser> {
        return contactRepository.syncContacts().map { search ->
            ContactListUser(
                user = User().apply {
                    userId = search.accountId
                    organization = search.organization
                    department = search.department
                    avatarUrl = search.avatarUrl
                    name = search.name
                },
                search = search
            )
        }
    }

    override suspend fun getContactReceivedUsers(): List<ContactListUser> {
        return contactRepository.fetchContactRequests().map { request ->
            ContactListUser(
                user = User().apply {
                    userId = request.accountId
                    organization = request.organization
                    department = request.department
                    avatarUrl = request.avatarUrl
                    name = request.name
                },
                request = request
            )
        }
    }

    override suspend fun deleteContact(user: User): Result<Unit> {
        return when {
            // Fails here only when the user is both terminated and not contacted; every other
            // combination reaches blockContact.
            user.terminated && !user.contacted -> AppUtils.failureFromMessage("user not found")
            else -> contactRepository.blockContact(user)
        }
    }

    override suspend fun getContactsSummary(): List<ContactListUser> {
        // Clearing the query keeps later getContactList calls on the summary view.
        query = ""
        return contactRepository.fetchContactList()
    }

    override suspend fun acceptContact(contactRequest: ContactRequest): Result<Unit> {
        return contactRepository.acceptContactRequest(contactRequest)
    }

    override suspend fun rejectContact(contactRequest: ContactRequest): Result<Unit> {
        return contactRepository.cancelContactRequest(contactRequest)
    }
}
