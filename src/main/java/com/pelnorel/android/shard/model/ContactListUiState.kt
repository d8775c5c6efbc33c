/*
 * Holds the contact list's search query and which view to show. The create factory picks the view
 * from whether the query is blank and whether the list is empty, and it never returns Init.
 */
package com.pelnorel.android.shard.model

data class ContactListUiState(
        val query: String,
        val viewState: ViewState) {
    companion object {
        fun create(query: String, list: List<ContactListItem>): ContactListUiState =
                ContactListUiState(
                        query = query,
                        viewState = if (!query.isBlank()) {
                            // Example: query "ab" with two items gives SearchContactsFound, and
                            // with no items gives SearchContactsNotFound.
                            if (list.isNotEmpty()) ViewState.SearchContactsFound(list)
                            else ViewState.SearchContactsNotFound
                        } else {
                            // A whitespace-only query counts as blank, so "  " with items gives
                            // ContactsExisted.
                            if (list.isNotEmpty()) ViewState.ContactsExisted(list)
                            else ViewState.ContactsNotExisted
                        })
    }

    sealed class ViewState {
        data object Init : ViewState()
        data object ContactsNotExisted : ViewState()
        data class ContactsExisted(val contacts: List<ContactListItem>) : ViewState()
        data class SearchContactsFound(val contacts: List<ContactListItem>) : ViewState()
        data object SearchContactsNotFound : ViewState()
    }
}
