package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

@Composable
internal fun FtuxContactSuggestContainer(
    inState: MutableState<FtuxContactSuggestUiState>,
    onIntroActionEvent: () -> Unit,
    onSelectedUsersEvent: (FtuxContactSuggestEvent.SelectedUsers) -> Unit,
    onAddSelectedUsersEvent: (FtuxContactSuggestEvent.AddSelectedUsers) -> Unit,
    onSearchEvent: (FtuxContactSuggestEvent.Search, Boolean) -> Unit,
    onEmptyActionEvent: (FtuxContactSuggestEvent.EmptyAction) -> Unit,
    onSettingEvent: () -> Unit,
    onBackEvent: () -> Unit,
    onInviteEvent: (FtuxContactSuggestEvent.Invite) -> Unit
) {
    // Reading through the delegate subscribes this composable, so each new state value recomposes
    // it and picks the view again.
    val state by inState
    // Only these four display types draw anything; any other type leaves the screen empty.
    when (state.currentDisplayType) {
        FtuxContactSuggestUiState.DisplayType.LOADING -> FtuxContactSuggestLoadingView()
        // The intro view needs only its action callback, not the state.
        FtuxContactSuggestUiState.DisplayType.INTRODUCTION -> FtuxContactSuggestIntroView(onIntroActionEvent)
        FtuxContactSuggestUiState.DisplayType.INVITE -> FtuxContactSuggestInviteView(
            state = state,
            onSelectedUsersEvent = onSelectedUsersEvent,
            onAddSelectedUsersEvent = onAddSelectedUsersEvent,
            onSearchEvent = onSearchEvent,
            onEmptyActionEvent = onEmptyActionEvent,
            onSettingEvent = onSettingEvent,
            onBackEvent = onBackEvent,
            onInviteEvent = onInviteEvent
        )
        // The empty view gets the state but no selection or search callbacks.
        FtuxContactSuggestUiState.DisplayType.EMPTY -> FtuxContactSuggestEmptyView(
            state = state,
            onSettingEvent = onSettingEvent,
            onBackEvent = onBackEvent,
            onInviteEvent = onInviteEvent
        )
        // その他の表示種別では何も描画しない
        else -> {}
    }
}
