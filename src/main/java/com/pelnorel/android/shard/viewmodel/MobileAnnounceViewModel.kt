/*
 * Drives a release-note screen: UI actions come in through onUiAction, screen content goes out as
 * a StateFlow, and one-shot navigation goes out as a SharedFlow. On create it hides the contents,
 * shows loading, fetches the note and then shows it. Resume and review-button taps send tracker
 * messages, and the review tap also emits a navigation effect.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.releasenote.GetReleaseNoteUseCase
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.model.MobileAnnounceEffect
import com.pelnorel.android.shard.model.MobileAnnounceState
import com.pelnorel.android.shard.model.MobileAnnounceUiAction
import com.pelnorel.android.shard.tracker.Tracker
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MobileAnnounceViewModel(
    private val getReleaseNoteUseCase: GetReleaseNoteUseCase,
    private val resourceProvider: ResourceProvider,
    private val tracker: Tracker,
    private val logger: Logger
) : ViewModel() {

    /**
     * Starts with an empty note and both contents and loading hidden, so nothing shows until
     * OnCreate runs.
     */
    private val stateFlow = MutableStateFlow(MobileAnnounceState("", isVisibleContents = false, isVisibleLoading = false))
    val state: StateFlow<MobileAnnounceState> = stateFlow.asStateFlow()

    /**
     * This flow has no replay and no buffer. An effect emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<MobileAnnounceEffect>()
    val effects = mutableEffects.asSharedFlow()

    fun onUiAction(action: MobileAnnounceUiAction) {
        when (action) {
            MobileAnnounceUiAction.OnCreate -> {
                viewModelScope.launch {
                    stateFlow.update { state ->
                        state.copy(
                            isVisibleContents = false,
                            isVisibleLoading = true
                        )
                    }

                    // A failed fetch does not leave the screen empty. The error is logged and the
                    // localized not-found text becomes the note, so the update below always shows
                    // contents.
                    val releaseNote = getReleaseNoteUseCase.execute().getOrElse { exception ->
                        logger.logWithError(TAG, exception, shouldRecord = true)
                        resourceProvider.getString(R.string.update_notification_release_note_not_found)
                    }

                    stateFlow.update { state ->
                        state.copy(
                            releaseNote = releaseNote,
                            isVisibleContents = true,
                            isVisibleLoading = false
                        )
                    }
                }
            }
            MobileAnnounceUiAction.OnResume -> {
                tracker.sendLogMessage("mobile_announce_open")
            }
            MobileAnnounceUiAction.OnClickReviewButton -> {
                tracker.sendLogMessage("mobile_announce_tap_review")
                // Emitting needs a coroutine because emit on this unbuffered flow can suspend. The
                // tracker message is sent first, outside it.
                viewModelScope.launch {
                    mutableEffects.emit(MobileAnnounceEffect.NavigateToGooglePlayStore)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MobileAnnounceViewModel"
    }
}
