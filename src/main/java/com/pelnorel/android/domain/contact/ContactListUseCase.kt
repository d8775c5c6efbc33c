/*
 * Declares the operations of the contact list. The default, received, sent and search lists each
 * come back as ContactListUser values. The accept, reject, cancel and delete actions report their
 * outcome as a Result. Accept and reject take the whole request, while cancel takes only its id.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.model.User

interface ContactListUseCase {
    val query: String
    suspend fun getDefaultContactUsers(): List<ContactListUser>
    suspend fun acceptContact(sendRequest: ContactRequest): Result<Any>
    suspend fun cancelContact(requestId: Long): Result<Any>
    suspend fun deleteContact(user: User): Result<Any>
    suspend fun getContactReceivedUsers(): List<ContactListUser>
    suspend fun getContactSentUsers(): List<ContactListUser>
    suspend fun rejectContact(sendRequest: ContactRequest): Result<Any>
    suspend fun searchContacts(query: CharSequence): List<ContactListUser>
}
