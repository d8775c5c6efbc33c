/*
 * Drives an invitation-link screen: a link code is resolved into room details that become a
 * UiState, and a button press either opens the room or asks to join it. Screen state flows through
 * the uiState StateFlow, while one-off actions such as navigation, toasts and closing the screen
 * go through effectFlow. initializeInvitationInfo stores roomId and requiresApproval, which
 * requestToJoinRoom and the tracking calls read later, so a link must be loaded before the button
 * action works on a real room. Any failure while loading falls back to the inactive-link state,
 * and join failures are mapped to error codes that pick a toast and decide whether the screen
 * closes.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.InvitationLink
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.usecase.GetInvitationLinkUseCase
import com.pelnorel.android.domain.usecase.GetRoomUseCase
import com.pelnorel.android.domain.usecase.JoinPublicRoomUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.error.InvitationLinkException
import com.pelnorel.android.shard.tracker.Tracker
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InvitationLinkViewModel(
    private val getInvitationLinkUseCase: GetInvitationLinkUseCase,
    private val getRoomUseCase: GetRoomUseCase,
    private val joinPublicRoomUseCase: JoinPublicRoomUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val multiAccountUseCase: MultiAccountUseCase,
    internal val tracker: Tracker,
    private val logger: Logger,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    companion object {
        private const val TAG = "InvitationLinkViewModel"
    }

    /**
     * Snapshot of everything the screen renders; every change is made by copying the current value
     * and emitting the copy to uiStateFlow.
     */
    data class UiState(
        val invitationLinkRoomName: String,
        val invitationLinkDescription: String,
        val iconUrl: String,
        val invitationLinkButtonLabel: String,
        val isJoinedRoom: Boolean,
        val isInvitationRoomInfoShow: Boolean,
        val isInactiveLinkShow: Boolean,
        val isInvitationLinkButtonShow: Boolean,
        val isInvitationLinkButtonEnabled: Boolean,
        val isInvitationLinkDescriptionShow: Boolean,
        val isMultiLoggedIn: Boolean,
        val currentAccount: LoginDataList.LoginData?
    ) {
        /**
         * Replaces the eight link-related fields in one copy and leaves isInactiveLinkShow,
         * isInvitationLinkButtonEnabled, isMultiLoggedIn and currentAccount as they were, so
         * callers set isInactiveLinkShow with a separate copy first.
         */
        fun withInvitationInfo(
            invitationLinkRoomName: String,
            invitationLinkDescription: String,
            iconUrl: String,
            invitationLinkButtonLabel: String,
            isJoinedRoom: Boolean,
            isInvitationRoomInfoShow: Boolean,
            isInvitationLinkButtonShow: Boolean,
            isInvitationLinkDescriptionShow: Boolean
        ) = copy(
            invitationLinkRoomName = invitationLinkRoomName,
            invitationLinkDescription = invitationLinkDescription,
            iconUrl = iconUrl,
            invitationLinkButtonLabel = invitationLinkButtonLabel,
            isJoinedRoom = isJoinedRoom,
            isInvitationRoomInfoShow = isInvitationRoomInfoShow,
            isInvitationLinkButtonShow = isInvitationLinkButtonShow,
            isInvitationLinkDescriptionShow = isInvitationLinkDescriptionShow
        )
    }

    /**
     * One-shot events for the screen to act on, kept apart from UiState so a new collector does
     * not see them again as state.
     */
    sealed class Effect {
        data class NavigateToScreen(val screenType: ScreenType) : Effect()
        data object ExitScreen : Effect()
        data class ShowToast(val message: String, val isLong: Boolean) : Effect()
    }

    sealed class ScreenType {
        data class Timeline(val roomId: Long) : ScreenType()
    }

    /**
     * Starts blank with everything hidden but the button enabled; the button is disabled only
     * while a join request is in progress.
     */
    private val uiStateFlow = MutableStateFlow(
        UiState(
            invitationLinkRoomName = "",
            invitationLinkDescription = "",
            iconUrl = "",
            invitationLinkButtonLabel = "",
            isJoinedRoom = false,
            isInvitationRoomInfoShow = false,
            isInactiveLinkShow = false,
            isInvitationLinkButtonShow = false,
            isInvitationLinkButtonEnabled = true,
            isInvitationLinkDescriptionShow = false,
            isMultiLoggedIn = false,
            currentAccount = null
        )
    )

    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until the current collectors have taken it.
     */
    private val effectFlowImpl = MutableSharedFlow<Effect>()
    val effectFlow = effectFlowImpl.asSharedFlow()

    /**
     * Both are written by initializeInvitationInfo and read by requestToJoinRoom and the tracking
     * calls; roomId stays 0 until a link is loaded.
     */
    var roomId: Long = 0
    var requiresApproval = false

    fun onLinkCodeUpdate(linkCode: String) {
        viewModelScope.launch {
            // A blank code skips the network call and shows the inactive-link state directly.
            if (linkCode.isNotBlank()) {
                fetchInvitationInfo(linkCode)
            } else {
                showInactiveLink()
            }
        }
    }

    fun onEntered() {
        viewModelScope.launch {
            // Reads the current state once, applies both account fields to that copy and emits a
            // single update.
            var newUiState = uiStateFlow.value

            newUiState = newUiState.copy(isMultiLoggedIn = multiAccountUseCase.hasMultipleAccounts())

            newUiState = newUiState.copy(currentAccount = multiAccountUseCase.getCurrentAccount())

            uiStateFlow.emit(newUiState)
        }
    }

    private suspend fun fetchInvitationInfo(linkCode: String) {
        try {
            val invitationLink = getInvitationLinkUseCase.execute(linkCode).getOrThrow()
            // Only these two url values count as a usable link; any other value, a failed result
            // or a thrown error all end in the inactive-link state.
            if (invitationLink.url == "already_joined" || invitationLink.url == "not_joined") {
                initializeInvitationInfo(invitationLink)
            } else {
                showInactiveLink()
            }
        } catch (e: Throwable) {
            logger.logWithError(TAG, e)
            showInactiveLink()
        }
    }

    suspend fun initializeInvitationInfo(invitationLink: InvitationLink) {
        roomId = invitationLink.roomId
        requiresApproval = invitationLink.joinNeedAccept
        val isJoinedRoom = invitationLink.url == "already_joined"
        // Example: url "not_joined" with joinNeedAccept true gives isJoinedRoom false and the
        // member-request label; with joinNeedAccept false, or with url "already_joined", the move
        // label is used.
        val buttonLabel = if (isJoinedRoom) {
            resourceProvider.getString(R.string.move_to_this_group_chat)
        } else if (requiresApproval) {
            resourceProvider.getString(R.string.send_chatroom_member_request)
        } else {
            resourceProvider.getString(R.string.move_to_this_group_chat)
        }
        // Clears any earlier inactive-link flag, and the description row is shown only when the
        // description has non-blank text.
        val uiState = uiStateFlow.value.copy(
            isInactiveLinkShow = false
        ).withInvitationInfo(
            invitationLink.name,
            invitationLink.description,
            invitationLink.icon,
            buttonLabel,
            isJoinedRoom,
            isInvitationRoomInfoShow = true,
            isInvitationLinkButtonShow = true,
            isInvitationLinkDescriptionShow = invitationLink.description.isNotBlank()
        )
        uiStateFlow.emit(uiState)
        tracker.tdUtils.trackRoomEvent(roomId, "invitation_link_show_page")
    }

    suspend fun onClickInvitationLinkButtonAction() {
        // Disabling the button first blocks repeat taps while the request runs; it is re-enabled
        // only in the failure path, since success closes the screen.
        uiStateFlow.emit(uiStateFlow.value.copy(isInvitationLinkButtonEnabled = false))
        try {
            val joinedRoomId = requestToJoinRoom()
            // requestToJoinRoom returns null when the join call reported true, and the user then
            // gets the approval toast instead of navigation.
            if (joinedRoomId == null) {
                showErrorToast(R.string.please_wait_approve)
            } else {
                effectFlowImpl.emit(Effect.NavigateToScreen(ScreenType.Timeline(joinedRoomId)))
            }
            // ExitScreen follows either outcome, so the navigation or the toast is emitted before
            // the screen closes.
            effectFlowImpl.emit(Effect.ExitScreen)
        } catch (e: Throwable) {
            logger.logWithError(TAG, e)
            // Errors of any other type are only logged, and the button is re-enabled without a
            // toast.
            if (e is InvitationLinkException) {
                // 1: no network, 2: link can no longer be used, 5: external access disabled
                when (e.errorCode) {
                    // Code 1 leaves the screen open so the user can retry once back online.
                    1 -> {
                        showErrorToast(R.string.connection_offline)
                    }
                    2 -> {
                        showErrorToast(R.string.inactive_invitation_link)
                        effectFlowImpl.emit(Effect.ExitScreen)
                    }
                    // These codes show the exception's own message as a long toast, or no toast if
                    // it has none, then close the screen; code 5 is also tracked.
                    3, 4, 5 -> {
                        if (e.errorCode == 5) {
                            tracker.tdUtils.trackRoomEvent(roomId, "timeline_tap_invitation_link_disable_external")
                        }
                        e.message?.let { message ->
                            effectFlowImpl.emit(Effect.ShowToast(message, isLong = true))
                        }
                        effectFlowImpl.emit(Effect.ExitScreen)
                    }
                    else -> {
                        showErrorToast(R.string.raise_error)
                    }
                }
            }
            uiStateFlow.emit(uiStateFlow.value.copy(isInvitationLinkButtonEnabled = true))
        }
    }

    /**
     * Hides all room info and the button and blanks the link fields; the tracking event uses the
     * stored roomId, which is 0 if no link was loaded.
     */
    suspend fun showInactiveLink() {
        val uiState = uiStateFlow.value.copy(
            isInactiveLinkShow = true
        ).withInvitationInfo(
            invitationLinkRoomName = "",
            invitationLinkDescription = "",
            invitationLinkButtonLabel = "",
            isJoinedRoom = false,
            isInvitationRoomInfoShow = false,
            iconUrl = "",
            isInvitationLinkButtonShow = false,
            isInvitationLinkDescriptionShow = false
        )
        uiStateFlow.emit(uiState)
        tracker.tdUtils.trackRoomEvent(roomId, "timeline_tap_invitation_link_not_found")
    }

    suspend fun requestToJoinRoom(): Long? {
        // An already-joined room needs no request and returns the stored roomId without a network
        // check.
        return if (uiStateFlow.value.isJoinedRoom) {
            tracker.tdUtils.trackRoomEvent(roomId, "invitation_link_go_to_timeline")
            roomId
        } else {
            if (networkAvailabilityChecker.isAvailable.not()) {
                throw InvitationLinkException(1)
            }
            tracker.tdUtils.trackRoomEvent(
                roomId,
                if (requiresApproval) "invitation_link_send_join_room_need_accept" else "invitation_link_send_join_room"
            )
            // Outcome by result: false with approval required throws code 2; false without
            // approval looks up the room and returns its id, and a failed lookup becomes code 2;
            // true returns null.
            val isAutoJoin = joinPublicRoomUseCase.joinPublicRoom(roomId).getOrThrow()
            if (requiresApproval && isAutoJoin.not()) {
                throw InvitationLinkException(2)
            } else if (isAutoJoin.not()) {
                try {
                    getRoomUseCase.execute(roomId).getOrThrow().roomId
                } catch (e: Throwable) {
                    throw InvitationLinkException(2)
                }
            } else {
                null
            }
        }
    }

    /**
     * Short toast for messages from string resources; exception messages get the long toast built
     * in the catch block.
     */
    private suspend fun showErrorToast(@StringRes messageId: Int) {
        val message = resourceProvider.getString(messageId)
        effectFlowImpl.emit(Effect.ShowToast(message, isLong = false))
    }
}
