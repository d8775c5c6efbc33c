/*
 * Holds the simple invitation screen's state in one value; the dialogs and progress are two-state
 * enums, and isSending is derived from progressState rather than stored.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The simple invitation screen's state. Parcelable, because the view model keeps it in its
 * SavedStateHandle.
 */
@Parcelize
data class FtuxSimpleInvitationUiState(
    val viewState: ViewState,
    val confirmDialogState: ConfirmDialogState,
    val failureInviteDialogState: FailureInviteDialogState,
    val progressState: ProgressState,
    val inviteCount: Int,
    val email: String,
    val isSendInviteButtonEnabled: Boolean,
) : Parcelable {

    /**
     * A getter, not a constructor property, so Parcelize does not parcel it and it never disagrees
     * with progressState.
     */
    val isSending: Boolean
        get() = progressState == ProgressState.INVITING

    enum class ViewState { INITIALIZED, INTRO, INVITE, COMPLETE }

    enum class ConfirmDialogState { OPENED, CLOSED }

    enum class FailureInviteDialogState { OPENED, CLOSED }

    enum class ProgressState { NONE, INVITING }
}
