/*
 * Runs a first-run invitation step as a Compose screen inside a Fragment, connecting UI callbacks
 * to a view model's state and recording tracking events for each step. onCreateView starts
 * collecting the view model's message and finish effects on the view lifecycle. On first creation
 * only, it sets the INTRO view state and logs the top-screen view. It then returns a ComposeView
 * whose callbacks mostly read viewModel.currentUiState and write back a modified copy through
 * setUiState. When the flow ends, the outcome goes to the parent as a fragment result keyed by the
 * companion constants.
 */
package com.pelnorel.android.shard.fragment.ftux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.ftux.simpleinvitation.FinishEffect
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationContainer
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationUiState.ConfirmDialogState
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationUiState.FailureInviteDialogState
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationUiState.ViewState
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationViewModel
import com.pelnorel.android.feature.ftux.simpleinvitation.MessageEffect
import com.pelnorel.android.feature.ftux.simpleinvitation.tracker.FtuxSimpleInvitationTrack.FailureReason
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model is scoped to this Fragment rather than to its view, so the UI state outlives view
 * recreation and configuration changes.
 */
@AndroidEntryPoint
class FtuxSimpleInvitationFragment : Hilt_FtuxSimpleInvitationFragment() {

    /**
     * Created lazily on first access. The savedInstanceState check below relies on this instance
     * keeping its state across recreation.
     */
    private val viewModel: FtuxSimpleInvitationViewModel by viewModels()

    /**
     * Builds the screen in code and returns a new ComposeView on every call. Each callback reads
     * viewModel.currentUiState when it is clicked rather than capturing state here, so it always
     * copies the latest values.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collected in viewLifecycleOwner.lifecycleScope, so collection is cancelled when the view
        // is destroyed and started again on the next onCreateView. Using the fragment's own scope
        // would add a duplicate collector after each view recreation.
        viewModel.messageEffects
            .onEach { messageEffect ->
                if (messageEffect == MessageEffect.INVITE_FAILURE) {
                    // The toast is only attempted while the fragment is not detached. If activity
                    // is null, the ?. call shows nothing.
                    if (!isDetached && "送信に失敗しました".isNotBlank()) {
                        activity?.showToast("送信に失敗しました", false)
                    }
                } else if (messageEffect == MessageEffect.OFFLINE && !isDetached &&
                    "現在オフラインになっています".isNotBlank()
                ) {
                    // OFFLINE shows its own fixed message. Any other MessageEffect value is
                    // ignored.
                    activity?.showToast("現在オフラインになっています", false)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each finish effect publishes one result. FTUX_STEP_SUCCESS is true only for
        // FinishEffect.SUCCESS and false for every other finish effect. The listener registered
        // under REQUEST_SIMPLE_INVITATION receives it.
        viewModel.finishEffects
            .onEach { finishEffect ->
                setFragmentResult(
                    REQUEST_SIMPLE_INVITATION,
                    bundleOf(FTUX_STEP_SUCCESS to (finishEffect == FinishEffect.SUCCESS))
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs only on first creation. After a configuration change or restore, savedInstanceState
        // is non-null, so the view state held by the view model is not reset to INTRO and the
        // top-screen view event is not logged a second time.
        if (savedInstanceState == null) {
            // Replaces only viewState. Email, dialog states and inviteCount keep whatever the view
            // model already holds.
            viewModel.setUiState(viewModel.currentUiState.copy(viewState = ViewState.INTRO))
            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                "simple_invitation_top_show_view",
                0L,
                linkedMapOf<String, Any>()
            )
        }

        // Built with the activity as its context, so the theme adapter below reads attributes from
        // the activity's theme.
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed. This
            // matches the lifetime of the effect collectors above, so neither outlives the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Content is set once. Later changes come from recomposition driven by
            // collectAsStateWithLifecycle on uiState, which collects only while the view lifecycle
            // is at least STARTED.
            setContent {
                // Maps the AppCompat theme's colors and type into the Compose MaterialTheme used
                // by the container.
                AppCompatTheme {
                    // Back from INVITE rebuilds the initial state with INTRO. Back from the
                    // complete screen rebuilds it with INVITE. In both cases only inviteCount
                    // carries over, so the typed address and dialog states are reset. Editing the
                    // address always re-enables send, even after a failed validation.
                    FtuxSimpleInvitationContainer(
                        state = viewModel.uiState.collectAsStateWithLifecycle(),
                        updateEmailAddress = {
                            viewModel.setUiState(
                                viewModel.currentUiState.copy(
                                    email = it,
                                    isSendInviteButtonEnabled = true
                                )
                            )
                        },
                        onClickNext = {
                            viewModel.setUiState(viewModel.currentUiState.copy(viewState = ViewState.INVITE))
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_top_tap_next_button",
                                0L,
                                linkedMapOf<String, Any>()
                            )
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_invite_show_view",
                                0L,
                                linkedMapOf<String, Any>()
                            )
                        },
                        onClickConfirmDialogSend = {
                            // A valid address is non-blank and contains "@"
                            val emailAddress = viewModel.currentUiState.email
                            val isEmailAddressValid =
                                !emailAddress.isBlank() && emailAddress.contains("@")

                            viewModel.setUiState(
                                viewModel.currentUiState.copy(
                                    confirmDialogState = if (isEmailAddressValid) {
                                        // A valid address such as "a@b" opens the confirmation
                                        // dialog and keeps the send button enabled. The "show send
                                        // confirm dialog" event is logged below only on this path.
                                        ConfirmDialogState.OPENED
                                    } else {
                                        // An address such as "abc" or "   " leaves the dialog
                                        // closed and disables send. It stays disabled until the
                                        // address is edited again.
                                        ConfirmDialogState.CLOSED
                                    },
                                    isSendInviteButtonEnabled = isEmailAddressValid
                                )
                            )

                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_invite_tap_send_button",
                                0L,
                                linkedMapOf<String, Any>()
                            )

                            if (!isEmailAddressValid) {
                                // A validation failure goes through the tracker's own failure
                                // method with VALIDATION_ERROR instead of a raw event. The
                                // send-tap event above is logged first in both cases, so every tap
                                // yields exactly two tracking calls.
                                viewModel.ftuxSimpleInvitationTracker.trackInviteFailure(FailureReason.VALIDATION_ERROR)
                            } else {
                                (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                    "simple_invitation_invite_show_send_confirm_dialog",
                                    0L,
                                    linkedMapOf<String, Any>()
                                )
                            }
                        },
                        onCloseFailureInviteDialog = {
                            viewModel.setUiState(
                                viewModel.currentUiState.copy(
                                    failureInviteDialogState = FailureInviteDialogState.CLOSED
                                )
                            )
                        },
                        onClickFinish = {
                            viewModel.finishSimpleInvitation()
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_invite_tap_complete_button",
                                0L,
                                linkedMapOf<String, Any>(
                                    "request_user_count" to viewModel.currentUiState.inviteCount
                                )
                            )
                        },
                        onClickSendInvite = { viewModel.onClickSendInvite() },
                        onClickNoConfirmDialog = {
                            viewModel.setUiState(
                                viewModel.currentUiState.copy(
                                    confirmDialogState = ConfirmDialogState.CLOSED
                                )
                            )
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_invite_tap_send_confirm_dialog_no_button",
                                0L,
                                linkedMapOf<String, Any>("type" to it)
                            )
                        },
                        onClickBack = {
                            val currentState = viewModel.currentUiState
                            viewModel.setUiState(
                                FtuxSimpleInvitationViewModel.createInitialState().copy(
                                    viewState = ViewState.INTRO,
                                    inviteCount = currentState.inviteCount
                                )
                            )
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_invite_tap_back_button",
                                0L,
                                linkedMapOf<String, Any>()
                            )
                        },
                        onClickBackOnComplete = {
                            val currentState = viewModel.currentUiState
                            viewModel.setUiState(
                                FtuxSimpleInvitationViewModel.createInitialState().copy(
                                    viewState = ViewState.INVITE,
                                    inviteCount = currentState.inviteCount
                                )
                            )
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_complete_tap_back_button",
                                0L,
                                linkedMapOf<String, Any>()
                            )
                        },
                        onClickCompleteOnComplete = {
                            viewModel.finishSimpleInvitation()
                            (viewModel.ftuxSimpleInvitationTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "simple_invitation_complete_tap_complete_button",
                                0L,
                                linkedMapOf<String, Any>(
                                    "request_user_count" to viewModel.currentUiState.inviteCount
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Keys shared with the parent that listens for this fragment's result. The parent must
     * register for REQUEST_SIMPLE_INVITATION and read FTUX_STEP_SUCCESS from the bundle.
     */
    companion object {
        /**
         * Request key passed to setFragmentResult. Renaming it breaks the link to any listener
         * registered under the old value.
         */
        const val REQUEST_SIMPLE_INVITATION = "REQUEST_SIMPLE_INVITATION"
        /**
         * Boolean key in the result bundle. True means the step finished with SUCCESS; false
         * covers any other finish effect.
         */
        const val FTUX_STEP_SUCCESS = "FTUX_STEP_SUCCESS"
    }
}
