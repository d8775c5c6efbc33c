package com.pelnorel.android.feature.ftux.simpleinvitation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Shows one screen per step of the state; reading state.value here means the shown screen changes
 * whenever the state changes.
 */
@Composable
internal fun FtuxSimpleInvitationContainer(
    state: MutableState<FtuxSimpleInvitationUiState>,
    onInputChange: (String) -> Unit,
    onIntroNext: () -> Unit,
    onInviteNext: () -> Unit,
    onInviteBack: () -> Unit,
    onInviteCancel: () -> Unit,
    onCompleteClose: () -> Unit,
    onMailChanged: (String) -> Unit,
    onCompleteDone: () -> Unit,
    onRetry: () -> Unit,
    onCompleteBack: () -> Unit,
) {
    // Any step not listed below shows nothing.
    when (state.value.step) {
        FtuxSimpleInvitationStep.Intro -> {
            FtuxSimpleInvitationIntroView(
                onNextClick = onIntroNext,
            )
        }

        FtuxSimpleInvitationStep.Invite -> {
            // The Invite screen also gets the done and close-panel callbacks, so it can handle the
            // finish actions itself.
            FtuxSimpleInvitationInviteView(
                uiState = state.value,
                onInputChange = onInputChange,
                onNextClick = onInviteNext,
                onBackClick = onInviteBack,
                onCancelClick = onInviteCancel,
                onDoneClick = onCompleteDone,
                onClosePanelClick = onCompleteClose,
                onMailChanged = onMailChanged,
            )
        }

        // This screen's back action runs onRetry, and its complete action runs onCompleteBack.
        FtuxSimpleInvitationStep.Complete -> {
            FtuxSimpleInvitationCompleteView(
                mailAddress = state.value.email,
                onCompleteClick = onCompleteBack,
                onBackClick = onRetry,
            )
        }

        else -> {}
    }
}
