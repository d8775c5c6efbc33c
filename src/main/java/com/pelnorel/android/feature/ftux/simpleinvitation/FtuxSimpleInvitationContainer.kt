/*
 * Picks one of three invitation-flow screens from the current UI state and hands each screen only
 * the callbacks it uses. The screens never change state themselves. They report events through the
 * lambdas, and the caller's state changes decide which screen appears next.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelnorel.android.feature.common.log.DialogCancelType

/**
 * Shows one screen per view state; reading state.value here means the shown screen changes
 * whenever the state changes.
 */
@Composable
internal fun FtuxSimpleInvitationContainer(
    state: State<FtuxSimpleInvitationUiState>,
    updateEmailAddress: (String) -> Unit,
    onClickNext: () -> Unit,
    onClickConfirmDialogSend: () -> Unit,
    onCloseFailureInviteDialog: () -> Unit,
    onClickFinish: () -> Unit,
    onClickSendInvite: () -> Unit,
    onClickNoConfirmDialog: (DialogCancelType) -> Unit,
    onClickBack: () -> Unit,
    onClickBackOnComplete: () -> Unit,
    onClickCompleteOnComplete: () -> Unit,
) {
    // Any view state not listed below shows nothing.
    when (state.value.viewState) {
        // The intro screen reads nothing from the state and only reports the next action.
        FtuxSimpleInvitationUiState.ViewState.INTRO -> {
            FtuxSimpleInvitationIntroView(
                onNextClick = onClickNext,
            )
        }

        // The names do not match one to one: onSend is wired to onClickConfirmDialogSend and
        // onConfirm to onClickSendInvite, so renaming either side must keep this pairing.
        FtuxSimpleInvitationUiState.ViewState.INVITE -> {
            FtuxSimpleInvitationInviteView(
                state = state.value,
                onEmailChange = updateEmailAddress,
                onSend = onClickConfirmDialogSend,
                onFailureDismiss = onCloseFailureInviteDialog,
                onSkip = onClickFinish,
                onBack = onClickBack,
                onConfirm = onClickSendInvite,
                onDialogCancel = onClickNoConfirmDialog,
            )
        }

        // Only the email is taken from the state, so this screen shows whatever address the state
        // holds at that moment.
        FtuxSimpleInvitationUiState.ViewState.COMPLETE -> {
            FtuxSimpleInvitationCompleteView(
                targetEmail = state.value.email,
                onNextClick = onClickCompleteOnComplete,
                onNavigateBack = onClickBackOnComplete,
            )
        }

        else -> {}
    }
}
