/*
 * Describes the contact add search screen as three separate parts: the current progress phase,
 * whether a dialog is open, and which search outcome the view shows.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.contact.search.ContactSearchUser

data class ContactAddSearchUiState(
    val progressState: ProgressState,
    val dialogState: DialogState,
    val viewState: ViewState,
) {

    enum class ProgressState {
        NONE, SEARCHING, REQUESTING, INVITING
    }

    enum class DialogState {
        CLOSE, OPEN
    }

    /**
     * Sealed, so a when over the view state can cover every case without an else branch.
     */
    sealed class ViewState {
        object Init : ViewState()
        data class SearchContactExisted(
            val contactSearchUsers: List<ContactSearchUser>
        ) : ViewState()
        data class SearchContactNotFound(val query: String) : ViewState()
        data class SearchContactInvitable(val emailAddress: String) : ViewState()
        data class SearchContactNotInvitable(val emailAddress: String) : ViewState()
    }

    /**
     * An empty companion object lets extension members be called on the type name.
     */
    companion object
}
