/*
 * Loads the contact list screen's data and publishes it as ContactListUiState through a StateFlow.
 * Contacts come from the contact use case, either as the default list or as search results, and
 * are wrapped as list items, with a member count and an invite row added in some cases.
 * fetchContactUsers reloads using the query the use case kept, but picks those extras using the
 * query already in the UI state, while searchContactUsers uses the query it is given for both.
 * Sent contacts are returned directly and also update emptyLiveData.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.domain.contact.ContactListUseCase
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.model.ContactListItem
import com.pelnorel.android.shard.model.ContactListUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactFragmentViewModel(
    private val contactListUseCase: ContactListUseCase,
    private val getContactCountUseCase: GetContactCountUseCase,
    multiAccountUseCase: MultiAccountUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val featureFlag: FeatureFlag,
) : ViewModel() {

    /**
     * Starts with an empty query and the Init view state, and keeps them until the first load
     * emits.
     */
    private val _uiState =
        MutableStateFlow(ContactListUiState("", ContactListUiState.ViewState.Init))
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emitting suspends until current collectors take the value, and a
     * value emitted with no collectors is dropped.
     */
    internal val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()

    val emptyLiveData = MutableLiveData(false)

    /**
     * Read once when the view model is built, so it does not follow later account switches.
     */
    val accountId: Long = multiAccountUseCase.getCurrentAccountId()

    suspend fun cancelContact(id: Long) = contactListUseCase.cancelContact(id)

    suspend fun deleteContact(user: User) = contactListUseCase.deleteContact(user)

    suspend fun fetchContactUsers() {
        // Reload with the search query the use case last kept
        val savedQuery = contactListUseCase.query
        val users = if (savedQuery.isBlank()) {
            contactListUseCase.getDefaultContactUsers()
        } else {
            contactListUseCase.searchContacts(savedQuery)
        }.map { it.user }
        val items = users.map { ContactListItem.ConnectedUser(it) }
        // This query comes from the UI state, not savedQuery, so the list and its extras can
        // follow different queries.
        val query = _uiState.value.query
        val contactCount = getContactCountUseCase.execute()
        val memberCount =
            ContactListItem.MemberCount(contactCount.internalCount, contactCount.externalCount)
        val showInvite =
            items.isNotEmpty() && query.isBlank()
        val showCount = items.isNotEmpty() && query.isNotBlank()
        // For example, 3 users with a blank query give 5 items (users, count, invite), 3 users
        // with a query give 4, and no users give an empty list.
        val result =
            if (showInvite) {
                items.plus(memberCount).plus(ContactListItem.Invite)
            } else if (showCount) {
                items.plus(memberCount)
            } else {
                emptyList()
            }
        _uiState.emit(
            ContactListUiState.create(
                query = query,
                list = result
            )
        )
    }

    suspend fun searchContactUsers(query: CharSequence) {
        val users = if (query.isBlank()) {
            contactListUseCase.getDefaultContactUsers()
        } else {
            contactListUseCase.searchContacts(query)
        }.map { it.user }
        val items = users.map { ContactListItem.ConnectedUser(it) }
        val showInvite =
            query.isBlank() && items.isNotEmpty()
        val result =
            if (showInvite) {
                // The count is fetched only when the invite row will be shown.
                val contactCount = getContactCountUseCase.execute()
                val memberCount =
                    ContactListItem.MemberCount(contactCount.internalCount, contactCount.externalCount)
                items.plus(memberCount).plus(ContactListItem.Invite)
            } else {
                items
            }
        _uiState.emit(
            ContactListUiState.create(
                query = query.toString(),
                list = result
            )
        )
    }

    suspend fun getContactSentUsers(): List<ContactListUser> {
        val users = contactListUseCase.getContactSentUsers()
        // This is a LiveData value assignment, so it must run on the main thread.
        emptyLiveData.value = users.isEmpty()
        return users
    }

    companion object
}
