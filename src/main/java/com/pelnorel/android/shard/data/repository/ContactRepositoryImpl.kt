/*
 * Implements the contact repository by combining remote API calls, local DAO tables and the
 * Android contacts provider. Invite, accept, reject, delete, request and cancel calls go through
 * apiService and return its Result. Request and cancel also keep the contact-search table in step,
 * and only after the call succeeds. Default lists are read from DAOs and mapped to domain types.
 * Search results are filtered against the contact-search table and the user repository, and
 * contact counts are streamed as a Flow mapped from a data source.
 */
package com.pelnorel.android.shard.data.repository

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import app.error.AppUtils
import com.pelnorel.android.datasource.local.dao.ContactRequestDao
import com.pelnorel.android.datasource.local.dao.ContactSearchDao
import com.pelnorel.android.domain.contact.ContactCount
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.domain.contact.invite.InviteContact
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.domain.contact.search.SearchContactResult
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.repository.datasource.contact.ContactCountDataSource
import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import com.pelnorel.android.repository.datasource.contact.SearchContactResponse
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.model.mapper.UserMapper
import com.pelnorel.android.shard.model.InviteContact as AddInviteContact
import com.pelnorel.android.shard.model.InviteContactResult as AddInviteContactResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ContactRepositoryImpl(
    private val apiService: ApiService,
    private val accountRepository: AccountRepository,
    private val contactRequestDao: ContactRequestDao,
    private val userRepository: UserRepository,
    private val userDao: UserDao,
    private val userMapper: UserMapper,
    private val contactSearchDao: ContactSearchDao,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactCountDataSource: ContactCountDataSource,
) : ContactRepository {
    /**
     * Returns the API Result for the invite unchanged.
     */
    override suspend fun inviteContact(contact: InviteContact) =
        apiService.inviteContact(contact.emails)

    /**
     * The same invite in the shard model types ContactAddUseCaseImpl uses.
     */
    suspend fun sendInvite(inviteContact: AddInviteContact): Result<AddInviteContactResult> =
        apiService.inviteContact(inviteContact.emails).map {
            // Only a success is converted; a failure passes through Result.map untouched. The
            // arguments are positional, so their order must match the AddInviteContactResult
            // constructor.
            AddInviteContactResult(
                it.sentInvitationsEmailAddresses, it.sentContactResultsEmailAddresses, it.unreachableEmailAddresses,
                it.alreadyRequestedEmailAddresses, it.alreadyConnectedEmailAddresses,
                it.requestAlreadyReceivedEmailAddresses, it.establishedEmailAddresses,
                it.notAllowedConnectingEmailAddresses, it.contactRequestLimitExceededEmailAddresses, it.yourEmailAddress,
            )
        }

    /**
     * The distinct email addresses of the contact picked from the address book (contactData.data).
     */
    suspend fun getContactsFromIntent(context: Context, contactData: Intent): List<String> = withContext(ioDispatcher) {
        // Reads the contacts provider on ioDispatcher in two steps: first the picked contact's
        // _ID, then that contact's email rows.
        val resolver = context.contentResolver
        // Returns an empty list if the intent has no data URI, the query returns no cursor, or the
        // cursor has no first row.
        val contactId = contactData.data?.let { uri ->
            resolver.query(uri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        } ?: return@withContext emptyList()
        val emails = ArrayList<String>()
        // The contact id is passed as a bound selection argument rather than spliced into the
        // selection string. Null addresses are skipped, and `use` closes the cursor.
        resolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null,
        )?.use { while (it.moveToNext()) it.getString(0)?.let(emails::add) }
        // Drops duplicates while keeping first-seen order, so ["a@x", "b@x", "a@x"] becomes
        // ["a@x", "b@x"].
        emails.distinct()
    }

    override suspend fun acceptContact(request: ContactRequest) =
        apiService.acceptContact(request.requestId)

    override suspend fun rejectContact(request: ContactRequest) =
        apiService.rejectContact(request.requestId)

    override suspend fun getContactRequestDefaults(): List<ContactRequest> = withContext(ioDispatcher) {
        // Each stored row's rowId becomes the request's requestId, and its groupId becomes the
        // accountId.
        contactRequestDao.getDefaultContactRequests().map {
            ContactRequest(
                requestId = it.rowId,
                accountId = it.groupId,
                name = it.name,
                organization = it.organization,
                department = it.department,
                title = it.title,
                avatarImage = it.avatarImage,
                avatarUrl = it.avatarUrl,
                message = it.message
            )
        }
    }

    override suspend fun deleteContact(user: User) =
        apiService.deleteContact(user.userId)

    override suspend fun request(user: User): Result<Unit> {
        // The user is written to the contact-search table only when the API call succeeds. A
        // failed request leaves the table as it was.
        return apiService.requestContact(user.userId).onSuccess {
            val contactSearch = ContactSearch.fromUser(user).apply {
                // This flag is stored with the row and comes back as `selected` when
                // getContactSearchDefaults maps the row's `requested` field.
                selected = true
            }
            contactSearchDao.add(
                ContactSearchData(
                    contactSearch.accountId,
                    contactSearch.contactId,
                    contactSearch.name,
                    contactSearch.organization,
                    contactSearch.department,
                    contactSearch.title,
                    contactSearch.avatarImage,
                    contactSearch.avatarUrl,
                    contactSearch.selected
                )
            )
        }
    }

    override suspend fun getContactSearchDefaults(): List<ContactSearch> = withContext(ioDispatcher) {
        contactSearchDao.getDefaultContactSearches().map {
            // Here rowId maps to accountId and groupId to contactId, and the row's `requested`
            // flag becomes `selected`.
            ContactSearch(
                accountId = it.rowId,
                contactId = it.groupId,
                name = it.name,
                organization = it.organization,
                department = it.department,
                title = it.title,
                avatarImage = it.avatarImage,
                avatarUrl = it.avatarUrl,
                selected = it.requested
            )
        }
    }

    override suspend fun cancelContactRequest(requestId: Long): Result<Unit> {
        val contactSearchData =
            contactSearchDao.getDefaultContactSearches().find {
                it.requested && it.rowId == requestId
            } ?: return AppUtils.failureFromMessage("User not found")

        return apiService.cancelContactRequest(contactSearchData.rowId).onSuccess {
            // The local row is removed only after the server confirms the cancel, so a failed
            // cancel keeps the entry.
            contactSearchDao.remove(contactSearchData)
        }
    }

    override suspend fun getDefaultContactUsers(): List<ContactListUser> = withContext(ioDispatcher) {
        // The current account id is the key used to look up the stored users.
        val myId = accountRepository.getMyId()
        userDao.findUsersById(myId).map(::ContactListUser)
    }

    override suspend fun getMatchContactUsers(query: CharSequence): List<ContactListUser> = withContext(ioDispatcher) {
        val myId = accountRepository.getMyId()
        // The CharSequence query is converted to a String before it is passed to the DAO search
        // along with the current account id.
        userDao.searchUsers(query.toString(), true, emptyList(), myId).map(::ContactListUser)
    }

    override suspend fun searchContactList(query: String): Result<SearchContactResult> {
        // A transport or API failure is returned as it is, without being wrapped in a
        // SearchContactResult.
        val response = apiService.searchContact(query).getOrElse { return Result.failure(it) }
        return Result.success(
            when (response) {
                is SearchContactResponse.Success -> {
                    // NotFound is chosen only when the server returns no users. If every returned
                    // user is filtered out below, the result is an empty SearchContactList
                    // instead.
                    if (response.userResponses.isEmpty()) {
                        SearchContactResult.NotFound
                    } else {
                        // Each response is mapped to a User, and then two kinds of user are
                        // dropped: those whose id string is already in the contact-search table,
                        // and those whose repository record is marked contacted. For example,
                        // three responses, one already stored and one contacted, give a single
                        // ContactSearchUser.
                        SearchContactResult.SearchContactList(
                            response.userResponses.map { user ->
                                userMapper.toUser(user as UserResponse, false)
                            }.filterNot { user ->
                                contactSearchDao.containsId(user.userId.toString())
                            }.filter { user ->
                                !userRepository.getUserById(user.userId).isContacted
                            }.map { user ->
                                ContactSearchUser(user.userId, user.name, user.organization, user.department, user.avatarUrl)
                            }
                        )
                    }
                }

                is SearchContactResponse.Unregistered -> {
                    // Passes back the email address the server reported as unregistered.
                    SearchContactResult.Unregistered(response.emailAddress)
                }
            }
        )
    }

    /**
     * Returns the API's limit check for this user id without changing it.
     */
    override suspend fun isExternalContactLimited(userId: Long) =
        apiService.checkExternalContactLimit(userId)

    // Maps the data-layer contact counts to the domain model.
    override fun streamContactCount(): Flow<ContactCount> =
        contactCountDataSource.streamContactCount().map {
            // Copies the contact and non-contact counts for every value the data source emits.
            ContactCount(it.contactCount, it.nonContactCount)
        }
}
