/*
 * Declares the contact data operations the use cases call: list defaults, search, invitations, and
 * changes to requests and contacts. Every member suspends except the count stream.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.domain.contact.invite.InviteContact
import com.pelnorel.android.domain.contact.invite.InviteContactResult
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User
import kotlinx.coroutines.flow.Flow

interface ContactRepository {
    suspend fun getDefaultContactUsers(): List<ContactListUser>
    suspend fun inviteContact(contact: InviteContact): Result<InviteContactResult>
    /**
     * A success result can carry a null Boolean, which is separate from a failure.
     */
    suspend fun isExternalContactLimited(userId: Long): Result<Boolean?>
    suspend fun request(user: User): Result<Unit>
    suspend fun searchContactList(query: String): Result<SearchContactResult>
    fun streamContactCount(): Flow<ContactCount>
    suspend fun getContactSearchDefaults(): List<ContactSearch>
    suspend fun deleteContact(user: User): Result<Unit>
    /**
     * ContactListUseCaseImpl checks only isFailure on the results of accept and reject, then
     * returns them unchanged.
     */
    suspend fun acceptContact(sendRequest: ContactRequest): Result<Any>
    suspend fun rejectContact(sendRequest: ContactRequest): Result<Any>
    suspend fun cancelContactRequest(contactId: Long): Result<Unit>
    suspend fun getContactRequestDefaults(): List<ContactRequest>
    /**
     * Takes a CharSequence, while ContactListUseCaseImpl passes in its trimmed String query.
     */
    suspend fun getMatchContactUsers(query: CharSequence): List<ContactListUser>
}
