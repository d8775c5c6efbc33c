/*
 * Implements the contact list use case by delegating to ContactRepository and wrapping the results
 * as ContactListUser items. Sent and received request defaults each get a fresh User filled from
 * the record's fields, with the record kept on the item. The only state is the trimmed text of the
 * last search, which query exposes. Accept, reject and delete call the repository first and touch
 * the local stores only when that result is not a failure.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.request.ContactRequestRepository
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.UserRepository
import app.error.AppUtils

class ContactListUseCaseImpl(
    private val contactRepository: ContactRepository,
    private val contactRequestRepository: ContactRequestRepository,
    private val userRepository: UserRepository
) : ContactListUseCase {
    /**
     * Every searchContacts call overwrites this, even with blank input, so query always shows the
     * latest trimmed text; it starts empty.
     */
    private var searchQuery: String = ""

    /**
     * The query of the last search, which a reload repeats.
     */
    override val query: String
        get() = searchQuery

    override suspend fun getDefaultContactUsers(): List<ContactListUser> =
        contactRepository.getDefaultContactUsers()

    override suspend fun getContactSentUsers(): List<ContactListUser> {
        return contactRepository.getContactSearchDefaults().map { contactSearch ->
            ContactListUser(
                User().apply {
                    userId = contactSearch.accountId
                    organization = contactSearch.organization
                    department = contactSearch.department
                    avatarUrl = contactSearch.avatarUrl
                    name = contactSearch.name
                },
                search = contactSearch
            )
        }
    }

    override suspend fun getContactReceivedUsers(): List<ContactListUser> {
        return contactRepository.getContactRequestDefaults().map { contactRequest ->
            ContactListUser(
                User().apply {
                    // For received requests the userId comes from requestId, and acceptContact
                    // later looks the user up by that same requestId.
                    userId = contactRequest.requestId
                    organization = contactRequest.organization
                    department = contactRequest.department
                    avatarUrl = contactRequest.avatarUrl
                    name = contactRequest.name
                },
                request = contactRequest,
            )
        }
    }

    override suspend fun searchContacts(query: CharSequence): List<ContactListUser> {
        // Trimming first means "  ann " is searched as "ann" and input of only whitespace counts
        // as empty.
        searchQuery = query.toString().trim()
        if (searchQuery.isEmpty()) {
            // A blank query returns no results without calling the repository.
            return emptyList<ContactListUser>()
        }
        return contactRepository.getMatchContactUsers(searchQuery)
    }

    override suspend fun acceptContact(sendRequest: ContactRequest): Result<Any> {
        val result = contactRepository.acceptContact(sendRequest)
        // The request is removed and the user updated only after the remote call succeeds; a failure
        // is returned as is and nothing is stored.
        if (result.isFailure) {
            return result
        }
        contactRequestRepository.removeContactRequest(sendRequest)
        // Update user
        userRepository.getUserById(sendRequest.requestId).let {
            if (it.isNotEmpty()) {
                it.isContacted = true
                userRepository.saveUser(it)
            }
        }
        return result
    }

    override suspend fun rejectContact(sendRequest: ContactRequest): Result<Any> {
        val result = contactRepository.rejectContact(sendRequest)
        if (result.isFailure) {
            return result
        }
        // Same order as acceptContact: the request is removed only after success, but no user
        // record is updated here.
        contactRequestRepository.removeContactRequest(sendRequest)
        return result
    }

    override suspend fun cancelContact(requestId: Long): Result<Any> {
        // Cancelling only delegates, so no local request or user state changes.
        return contactRepository.cancelContactRequest(requestId)
    }

    override suspend fun deleteContact(user: User): Result<Any> {
        // A terminated user who is not a contact fails here before any repository call is made.
        if (user.isTerminated && !user.isContacted) {
            return AppUtils.failureFromMessage("user not found")
        }

        val result = contactRepository.deleteContact(user)
        if (result.isFailure) {
            return result
        }

        // Update user
        user.apply {
            // The caller's User object is changed in place before saving, so the caller also sees
            // isContacted as false.
            isContacted = false
            userRepository.saveUser(this)
        }
        return result
    }
}
