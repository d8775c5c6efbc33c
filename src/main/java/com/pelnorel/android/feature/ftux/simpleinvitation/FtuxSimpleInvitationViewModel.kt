/*
 * Drives a first-run screen that sends one email invitation, keeping the whole screen state in a
 * SavedStateHandle under a single key. Every state change goes through setUiState, and both
 * uiState and currentUiState read that key, so they always reflect the last write. The send
 * handler closes the confirm dialog and checks connectivity. It then shows progress, calls the
 * invite use case, and either completes the screen or opens a failure dialog, depending on which
 * result list holds the address. One-off messages and the finish signal go out through two shared
 * flows, with a tracking event for each outcome.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCaseImpl
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCase
import com.pelnorel.android.domain.ftux.FtuxStep
import com.pelnorel.android.domain.ftux.simpleinvitation.SendSimpleInvitationInviteRequestUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.common.validator.email.EmailAddressValidator
import com.pelnorel.android.feature.ftux.simpleinvitation.tracker.FtuxSimpleInvitationTrack
import com.pelnorel.android.tracker.generated.FtuxSimpleInvitationTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FtuxSimpleInvitationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val sendInviteUseCase: SendSimpleInvitationInviteRequestUseCase,
    private val completeFtuxStepUseCase: CompleteFtuxStepUseCase,
    private val emailAddressValidator: EmailAddressValidator,
    private val trackingService: TrackingService,
) : ViewModel() {
    /**
     * Built lazily on first use. Its trackingService is also called directly for events that have
     * no dedicated tracker method.
     */
    internal val ftuxSimpleInvitationTracker by lazy { FtuxSimpleInvitationTracker(trackingService) }
    /**
     * With no replay or buffer, emit suspends until active collectors take the value, and the
     * value is dropped if nobody is collecting.
     */
    private val _messageEffects = MutableSharedFlow<MessageEffect>()
    val messageEffects = _messageEffects.asSharedFlow()

    private val _finishEffects = MutableSharedFlow<FinishEffect>()
    val finishEffects = _finishEffects.asSharedFlow()

    /**
     * getStateFlow emits every value that setUiState writes to the same key. The second argument
     * is used only while the key is absent.
     */
    val uiState = savedStateHandle.getStateFlow(
        UI_STATE_KEY,
        currentUiState,
    )

    // Reads the latest state straight from the SavedStateHandle, falling back to the initial state.
    internal val currentUiState: FtuxSimpleInvitationUiState
        get() = savedStateHandle.get<FtuxSimpleInvitationUiState>(UI_STATE_KEY) ?: createInitialState()

    /**
     * Completes the CONTACT_INVITE step only when no invite has succeeded yet, then emits SUCCESS.
     * For example, after one successful send inviteCount is 1, so only the finish effect is
     * emitted.
     */
    fun finishSimpleInvitation() {
        viewModelScope.launch {
            if (currentUiState.inviteCount == 0) {
                (completeFtuxStepUseCase as CompleteFtuxStepUseCaseImpl)(FtuxStep.CONTACT_INVITE)
            }
            _finishEffects.emit(FinishEffect.SUCCESS)
        }
    }

    fun onClickSendInvite() {
        // Captured before any state change, so the result lookup below matches exactly the address
        // that was sent, even if the state's email changes while the request runs.
        val inputEmail = currentUiState.email
        setUiState(
            currentUiState.copy(confirmDialogState = FtuxSimpleInvitationUiState.ConfirmDialogState.CLOSED),
        )
        ftuxSimpleInvitationTracker.trackingService.trackEventWithValue(
            "simple_invitation_invite_tap_send_confirm_dialog_yes_button",
            0L,
            LinkedHashMap(),
        )

        viewModelScope.launch {
            // Returns before INVITING is set, so no progress is shown and the use case is never
            // called.
            if (!networkAvailabilityChecker.isAvailable) {
                _messageEffects.emit(MessageEffect.OFFLINE)
                ftuxSimpleInvitationTracker.trackInviteFailure(FtuxSimpleInvitationTrack.FailureReason.OFFLINE)
                return@launch
            }

            setUiState(
                currentUiState.copy(progressState = FtuxSimpleInvitationUiState.ProgressState.INVITING),
            )

            // The use case takes a list, but only this one address is passed, so each outcome is
            // decided by whether the address appears in a result list.
            sendInviteUseCase.execute(listOf(inputEmail))
                .onSuccess { result ->
                    if (result.successEmails.contains(inputEmail)) {
                        // Read from the state as it is now, so the count goes from 0 to 1 on the
                        // first success. After that, finishSimpleInvitation skips completing the
                        // step.
                        val prevInviteCount = currentUiState.inviteCount
                        setUiState(
                            currentUiState.copy(
                                viewState = FtuxSimpleInvitationUiState.ViewState.COMPLETE,
                                progressState = FtuxSimpleInvitationUiState.ProgressState.NONE,
                                inviteCount = prevInviteCount + 1,
                            ),
                        )
                        ftuxSimpleInvitationTracker.trackingService.trackEventWithValue(
                            "simple_invitation_invite_result_success",
                            0L,
                            LinkedHashMap(),
                        )
                        ftuxSimpleInvitationTracker.trackingService.trackEventWithValue(
                            "simple_invitation_complete_show_view",
                            0L,
                            LinkedHashMap(),
                        )
                        return@launch
                    }

                    // The request went through, but this address was rejected. The dialog opens,
                    // progress is cleared, and the reason is recorded as FAILURE_ACCOUNT.
                    if (result.failureEmails.contains(inputEmail)) {
                        setUiState(
                            currentUiState.copy(
                                progressState = FtuxSimpleInvitationUiState.ProgressState.NONE,
                                failureInviteDialogState = FtuxSimpleInvitationUiState.FailureInviteDialogState.OPENED,
                            ),
                        )
                        ftuxSimpleInvitationTracker.trackInviteFailure(FtuxSimpleInvitationTrack.FailureReason.FAILURE_ACCOUNT)
                        return@launch
                    }
                }.onFailure {
                    // Runs when the call itself failed. Progress is cleared before the message is
                    // emitted, so the screen is not left showing INVITING.
                    setUiState(
                        currentUiState.copy(progressState = FtuxSimpleInvitationUiState.ProgressState.NONE),
                    )
                    _messageEffects.emit(MessageEffect.INVITE_FAILURE)

                    ftuxSimpleInvitationTracker.trackInviteFailure(FtuxSimpleInvitationTrack.FailureReason.NETWORK_ERROR)
                }
        }
    }

    internal fun setUiState(uiState: FtuxSimpleInvitationUiState) {
        // The only write path for the state. Writing to the handle updates uiState's flow and what
        // currentUiState returns next.
        savedStateHandle[UI_STATE_KEY] = uiState
    }

    internal companion object {
        const val UI_STATE_KEY = "FTUX_SIMPLE_INVITATION_UI_STATE"

        /**
         * Used whenever the key holds no state: nothing has been sent, the count is zero, both
         * dialogs are closed, and the send button is enabled.
         */
        fun createInitialState(): FtuxSimpleInvitationUiState {
            return FtuxSimpleInvitationUiState(
                viewState = FtuxSimpleInvitationUiState.ViewState.INITIALIZED,
                confirmDialogState = FtuxSimpleInvitationUiState.ConfirmDialogState.CLOSED,
                failureInviteDialogState = FtuxSimpleInvitationUiState.FailureInviteDialogState.CLOSED,
                progressState = FtuxSimpleInvitationUiState.ProgressState.NONE,
                inviteCount = 0,
                email = "",
                isSendInviteButtonEnabled = true,
            )
        }
    }
}
