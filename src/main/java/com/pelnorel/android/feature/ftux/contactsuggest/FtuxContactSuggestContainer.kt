/*
 * Routes one UI state to the matching screen composable. It reads the state holder, switches on
 * its view state, and passes each view only the callbacks it needs. The loading view takes none
 * and the intro view takes only the next callback. The invite view gets the full set of
 * invite-dialog and finish-dialog callbacks.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.pelnorel.android.feature.common.log.DialogCancelType

@Composable
internal fun FtuxContactSuggestContainer(
    uiState: State<FtuxContactSuggestUiState>,
    onClickNextButton: () -> Unit,
    onClickInviteButton: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onClickConfirmSendInviteButton: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onClickCancelSendInviteButton: (FtuxContactSuggestUiState.InviteItem, DialogCancelType) -> Unit,
    onFailureInviteCancel: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onClickCompleteButton: () -> Unit,
    onClickConfirmFinishButton: () -> Unit,
    onClickCancelFinishButton: (DialogCancelType) -> Unit,
) {
    // Reading the value through the delegate during composition means any new state recomposes
    // this switch, so a change of view state swaps the screen shown.
    val state by uiState
    // Only these four view states draw anything; any other state leaves the screen empty.
    when (state.viewState) {
        FtuxContactSuggestUiState.ViewState.LOADING -> FtuxContactSuggestLoadingView()
        FtuxContactSuggestUiState.ViewState.INTRO -> FtuxContactSuggestIntroView(onClickNextButton)
        // onClickCompleteButton becomes onSubmit here and onNext in the empty view, so both
        // screens finish through the same callback.
        FtuxContactSuggestUiState.ViewState.INVITE -> FtuxContactSuggestInviteView(
            state = state,
            onInviteRowClick = onClickInviteButton,
            onInviteDialogConfirm = onClickConfirmSendInviteButton,
            onInviteDialogAction = onClickCancelSendInviteButton,
            onFailureRetry = onFailureInviteCancel,
            onSubmit = onClickCompleteButton,
            onFinishConfirm = onClickConfirmFinishButton,
            onFinishCancel = onClickCancelFinishButton
        )
        // The empty view gets the state and the finish callbacks only.
        FtuxContactSuggestUiState.ViewState.EMPTY -> FtuxContactSuggestEmptyView(
            state = state,
            onNext = onClickCompleteButton,
            onConfirm = onClickConfirmFinishButton,
            onCancel = onClickCancelFinishButton,
            modifier = Modifier
        )
        // その他の表示種別では何も描画しない
        else -> {}
    }
}
