package com.pelnorel.android.feature.ftux.contactsuggest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contact suggestion screen's state. Parcelable, because the view model keeps it in its
 * SavedStateHandle.
 */
@Parcelize
data class FtuxContactSuggestUiState(
    val viewState: ViewState,
    val inviteItems: List<InviteItem>,
    val inviteDialogState: InviteDialogState,
    val failureInviteDialogState: FailureInviteDialogState,
    val finishDialogState: FinishDialogState,
    val progressState: ProgressState,
) : Parcelable {

    enum class ViewState { INITIALIZED, LOADING, INTRO, INVITE, EMPTY }

    enum class FinishDialogState { OPENED, CLOSED }

    enum class ProgressState { NONE, INVITING }

    /**
     * A suggested user to send a contact request to.
     */
    @Parcelize
    data class InviteItem(
        val accountId: Long,
        val name: String,
        val organizationName: String,
        val avatarUrl: String,
    ) : Parcelable

    /**
     * The confirmation dialog before a request; Opened holds the user it asks about.
     */
    sealed class InviteDialogState : Parcelable {
        @Parcelize
        data object Closed : InviteDialogState()

        @Parcelize
        data class Opened(val item: InviteItem) : InviteDialogState()
    }

    /**
     * The dialog after a failed request; Opened holds the user it failed for.
     */
    sealed class FailureInviteDialogState : Parcelable {
        @Parcelize
        data object Closed : FailureInviteDialogState()

        @Parcelize
        data class Opened(val item: InviteItem) : FailureInviteDialogState()
    }
}
