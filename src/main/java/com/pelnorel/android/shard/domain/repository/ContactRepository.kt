/*
 * Collects contact operations, all suspending except hasContact. Accepting, cancelling, blocking,
 * unblocking and deleting return Result<Unit>; syncContacts, fetchContactList and lookupContact
 * return nothing, and fetchContactRequests returns a plain list.
 */
package com.pelnorel.android.shard.domain.repository

import android.content.Context
import android.content.Intent
import com.pelnorel.android.shard.model.ContactRequest
import com.pelnorel.android.shard.model.InviteContact
import com.pelnorel.android.shard.model.InviteContactResult
import com.pelnorel.android.shard.model.SearchContactResponse
import com.pelnorel.android.shard.model.User

interface ContactRepository {

    suspend fun syncContacts()
    /**
     * Needs a Context alongside the Intent and returns a list of Strings with no Result wrapper.
     */
    suspend fun getContactsFromIntent(context: Context, contactData: Intent): List<String>
    suspend fun fetchContactList()
    suspend fun lookupContact(email: String)
    fun hasContact(accountId: String): Boolean
    suspend fun fetchContactRequests(): List<ContactRequest>
    suspend fun acceptContactRequest(request: ContactRequest): Result<Unit>
    suspend fun cancelContactRequest(request: ContactRequest): Result<Unit>
    suspend fun blockContact(user: User): Result<Unit>
    suspend fun unblockContact(user: User): Result<Unit>
    /**
     * Unlike blocking and unblocking, which take a User, deletion is keyed by a room id.
     */
    suspend fun deleteContact(roomId: Long): Result<Unit>
    suspend fun searchContacts(searchWord: String): Result<SearchContactResponse>
    suspend fun sendInvite(inviteContact: InviteContact): Result<InviteContactResult>
}
