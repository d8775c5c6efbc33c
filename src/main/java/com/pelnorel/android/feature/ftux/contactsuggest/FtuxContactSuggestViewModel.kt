/*
 * Drives a contact-suggestion onboarding screen whose entire UI state lives in a SavedStateHandle.
 * onCreated loads suggestions and moves the view from LOADING to INTRO, or emits a finish effect
 * when there is no target or loading fails. onClickSendInvite sends one invite; it removes an
 * accepted person from the list, opens a failure dialog for a rejected one, or emits a message
 * effect on network or request errors. onClickFinish completes the onboarding step only when no
 * invite has succeeded, then emits a success finish. Every state change goes through saveUiState,
 * and each step builds on the latest stored state through savedUiState.copy.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCaseImpl
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCase
import com.pelnorel.android.domain.ftux.FtuxStep
import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestTarget
import com.pelnorel.android.domain.ftux.contactsuggest.GetContactSuggestUseCase
import com.pelnorel.android.domain.ftux.contactsuggest.SendContactSuggestRequestUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.tracker.generated.FtuxContactSuggestTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FtuxContactSuggestViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val getContactSuggestUseCase: GetContactSuggestUseCase,
    private val sendContactSuggestRequestUseCase: SendContactSuggestRequestUseCase,
    private val completeFtuxStepUseCase: CompleteFtuxStepUseCase,
    private val trackingService: TrackingService,
) : ViewModel() {

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val mutableMessageEffects = MutableSharedFlow<MessageEffect>()
    val messageEffects: SharedFlow<MessageEffect> = mutableMessageEffects.asSharedFlow()

    private val mutableFinishEffects = MutableSharedFlow<FinishEffect>()
    val finishEffects: SharedFlow<FinishEffect> = mutableFinishEffects.asSharedFlow()

    /**
     * Built on first use; the event calls below read its trackingService rather than the
     * constructor field.
     */
    internal val ftuxContactSuggestTracker by lazy { FtuxContactSuggestTracker(trackingService) }

    /**
     * Backed by the handle entry, so every saveUiState write appears here; the first value is the
     * stored state or the default below.
     */
    val uiState: StateFlow<FtuxContactSuggestUiState> = savedStateHandle.getStateFlow(
        key = FTUX_CONTACT_SUGGEST_UI_STATE,
        initialValue = savedUiState
    )

    /**
     * Read fresh on each access, so a copy made after an earlier save keeps that save's changes.
     * The default is INITIALIZED, with no items, every dialog closed and no progress.
     */
    internal val savedUiState: FtuxContactSuggestUiState
        get() = savedStateHandle[FTUX_CONTACT_SUGGEST_UI_STATE] ?: FtuxContactSuggestUiState(
            viewState = FtuxContactSuggestUiState.ViewState.INITIALIZED,
            inviteItems = emptyList(),
            inviteDialogState = FtuxContactSuggestUiState.InviteDialogState.Closed,
            failureInviteDialogState = FtuxContactSuggestUiState.FailureInviteDialogState.Closed,
            finishDialogState = FtuxContactSuggestUiState.FinishDialogState.CLOSED,
            progressState = FtuxContactSuggestUiState.ProgressState.NONE
        )

    /**
     * Number of invites that succeeded, kept in the handle beside the UI state; it is 0 until the
     * first success.
     */
    internal val contactSendCount: Int
        get() = savedStateHandle[CONTACT_SEND_COUNT] ?: 0

    fun onCreated() {
        viewModelScope.launch {
            // LOADING is stored before the request, so it is the visible state while the use case
            // runs.
            saveUiState(savedUiState.copy(viewState = FtuxContactSuggestUiState.ViewState.LOADING))

            getContactSuggestUseCase.execute()
                .onSuccess { target ->
                    when (target) {
                        is ContactSuggestTarget.ContactSuggestFound -> {
                            (ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_suggest_top_show_view", 0L, LinkedHashMap<String, Any>()
                            )
                            // Each suggestion maps field by field to an InviteItem in the same
                            // order, and the view switches to INTRO.
                            saveUiState(
                                savedUiState.copy(
                                    viewState = FtuxContactSuggestUiState.ViewState.INTRO,
                                    inviteItems = target.suggestions.map { contactSuggest ->
                                        FtuxContactSuggestUiState.InviteItem(
                                            accountId = contactSuggest.accountId,
                                            name = contactSuggest.name,
                                            organizationName = contactSuggest.organizationName,
                                            avatarUrl = contactSuggest.avatarUrl
                                        )
                                    }
                                )
                            )
                        }

                        is ContactSuggestTarget.NonTarget -> {
                            // The stored view stays LOADING; only the effect is sent.
                            mutableFinishEffects.emit(FinishEffect.NON_TARGET)
                        }
                    }
                }
                .onFailure {
                    // A failed load also leaves the view at LOADING and only emits FAILURE.
                    mutableFinishEffects.emit(FinishEffect.FAILURE)
                }
        }
    }

    fun onClickSendInvite(user: FtuxContactSuggestUiState.InviteItem) {
        val trackingParams = LinkedHashMap<String, Any>()
        trackingParams["selected_account_id"] = user.accountId
        (ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
            "contact_suggest_list_tap_request_contact_confirm_dialog_yes_button", 0L, trackingParams
        )

        // Closes the invite dialog and shows INVITING before anything else, so both happen even
        // when the device is offline.
        viewModelScope.launch {
            saveUiState(
                savedUiState.copy(
                    inviteDialogState = FtuxContactSuggestUiState.InviteDialogState.Closed,
                    progressState = FtuxContactSuggestUiState.ProgressState.INVITING
                )
            )

            // Because INVITING is already stored, this branch must reset progress to NONE before
            // it reports NetworkError; no request is sent.
            if (!networkAvailabilityChecker.isAvailable) {
                saveUiState(savedUiState.copy(progressState = FtuxContactSuggestUiState.ProgressState.NONE))
                mutableMessageEffects.emit(MessageEffect.NetworkError)

                return@launch
            }

            sendContactSuggestRequestUseCase.execute(user.accountId)
                .onSuccess {
                    // The success list is checked first, so an account that appears in both lists
                    // is treated as invited.
                    when {
                        it.successAccountIds.contains(user.accountId) -> {
                            // Drops the invited account from the current list. For example, with
                            // items A and B, inviting A leaves [B] and keeps the INTRO view.
                            savedUiState.inviteItems.filter { inviteItem -> inviteItem.accountId != user.accountId }
                                .also { remaining ->
                                    if (remaining.isNotEmpty()) {
                                        saveUiState(
                                            savedUiState.copy(
                                                inviteItems = remaining,
                                                progressState = FtuxContactSuggestUiState.ProgressState.NONE
                                            )
                                        )
                                    } else {
                                        // The last invite empties the list, as when inviting B
                                        // from [B], which switches the view to EMPTY and logs the
                                        // completion dialog.
                                        saveUiState(
                                            savedUiState.copy(
                                                viewState = FtuxContactSuggestUiState.ViewState.EMPTY,
                                                inviteItems = remaining,
                                                progressState = FtuxContactSuggestUiState.ProgressState.NONE
                                            )
                                        )
                                        ftuxContactSuggestTracker.trackCompleteDialogShowEvent()
                                    }
                                    mutableMessageEffects.emit(MessageEffect.RequestContactSuccess)

                                    // Counts only successes, so the count goes 0, 1, 2 as A and
                                    // then B succeed; onClickFinish reads it.
                                    savedStateHandle[CONTACT_SEND_COUNT] = contactSendCount + 1
                                }
                        }

                        it.failureAccountIds.contains(user.accountId) -> {
                            // A rejected account opens the failure dialog carrying the same item
                            // and stays in the list.
                            saveUiState(
                                savedUiState.copy(
                                    failureInviteDialogState = FtuxContactSuggestUiState.FailureInviteDialogState.Opened(
                                        item = user
                                    ),
                                    progressState = FtuxContactSuggestUiState.ProgressState.NONE
                                )
                            )
                        }

                        else -> {
                            // NOP
                        }
                    }
                }
                .onFailure {
                    saveUiState(savedUiState.copy(progressState = FtuxContactSuggestUiState.ProgressState.NONE))

                    // Throwable.message is an open property and is not smart-cast, so checkNotNull
                    // narrows the second read; a null message gives the generic unknown-error
                    // effect.
                    mutableMessageEffects.emit(
                        if (it.message != null) {
                            MessageEffect.RequestContactFailure(checkNotNull(it.message))
                        } else {
                            MessageEffect.RequestContactUnknownError
                        }
                    )
                }
        }
    }

    /**
     * Tracks the confirm tap, closes the finish dialog, and always ends with a SUCCESS finish
     * effect.
     */
    fun onClickFinish() {
        (ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
            "contact_suggest_list_tap_complete_confirm_dialog_yes_button", 0L, LinkedHashMap<String, Any>()
        )

        viewModelScope.launch {
            saveUiState(
                savedUiState.copy(
                    finishDialogState = FtuxContactSuggestUiState.FinishDialogState.CLOSED
                )
            )

            // The onboarding step is completed here only when no invite succeeded while this state
            // was saved.
            if (contactSendCount == 0) {
                (completeFtuxStepUseCase as CompleteFtuxStepUseCaseImpl)(FtuxStep.CONTACT_SUGGEST)
            }

            mutableFinishEffects.emit(FinishEffect.SUCCESS)
        }
    }

    /**
     * Replaces the whole stored state; all UI state changes in this class go through here.
     */
    internal fun saveUiState(uiState: FtuxContactSuggestUiState) {
        savedStateHandle[FTUX_CONTACT_SUGGEST_UI_STATE] = uiState
    }

    companion object {
        /**
         * These keys in the SavedStateHandle hold the UI state and the successful-invite count.
         */
        private const val FTUX_CONTACT_SUGGEST_UI_STATE = "FTUX_CONTACT_SUGGEST_UI_STATE"
        private const val CONTACT_SEND_COUNT = "CONTACT_SEND_COUNT"
    }
}
