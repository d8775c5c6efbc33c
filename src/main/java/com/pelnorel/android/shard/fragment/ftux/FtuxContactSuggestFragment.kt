/*
 * Hosts a Compose screen that suggests contacts during first-time setup and lets the user send
 * contact requests to them. The fragment starts two collectors on the view lifecycle: message
 * effects from FtuxContactSuggestViewModel become toasts, and finish effects become a fragment
 * result that carries a success flag. Most UI callbacks log tracking events through the view
 * model's tracker, then write a modified copy of savedUiState back with saveUiState to open or
 * close dialogs and switch the view state. Sending an invite and finishing are passed to the view
 * model, which is asked to load its initial data only on a fresh creation.
 */
package com.pelnorel.android.shard.fragment.ftux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.feature.ftux.contactsuggest.FinishEffect
import com.pelnorel.android.feature.ftux.contactsuggest.FtuxContactSuggestContainer
import com.pelnorel.android.feature.ftux.contactsuggest.FtuxContactSuggestUiState
import com.pelnorel.android.feature.ftux.contactsuggest.FtuxContactSuggestViewModel
import com.pelnorel.android.feature.ftux.contactsuggest.MessageEffect
import com.pelnorel.android.shard.domainservice.TDTrackingService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The generated Hilt_ base class supplies the Hilt view model factory, so viewModels() can build
 * the injected FtuxContactSuggestViewModel.
 */
@AndroidEntryPoint
class FtuxContactSuggestFragment : Hilt_FtuxContactSuggestFragment() {
    /**
     * Scoped to this fragment, so the same instance outlives configuration changes and keeps
     * savedUiState and contactSendCount across re-created views.
     */
    private val viewModel: FtuxContactSuggestViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both collectors are launched into viewLifecycleOwner.lifecycleScope, so they are
        // cancelled when the view is destroyed and started again on the next onCreateView. The
        // outer launch finishes right after starting them.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageEffects
                .onEach { effect ->
                    when (effect) {
                        is MessageEffect.RequestContactSuccess -> {
                            // Shows a fixed text for a successful request. requireContext throws
                            // if the fragment is no longer attached when the effect arrives.
                            requireContext().showToast(
                                "\u30b3\u30f3\u30bf\u30af\u30c8\u627f\u8a8d\u4f9d\u983c\u3092\u9001\u4fe1\u3057\u307e\u3057\u305f",
                                false
                            )
                        }
                        is MessageEffect.NetworkError -> {
                            // A fixed text, unlike the failure case below, which takes its text
                            // from the effect.
                            val message = "\u73fe\u5728\u30aa\u30d5\u30e9\u30a4\u30f3\u306b\u306a\u3063\u3066\u3044\u307e\u3059"
                            // Only show while attached and when there is something to show
                            if (!isDetached && message.isNotBlank()) {
                                // activity is null after detachment, so the safe call skips the
                                // toast instead of throwing.
                                activity?.showToast(message, false)
                            }
                        }
                        is MessageEffect.RequestContactFailure -> {
                            val message = effect.message
                            // A blank message from the effect produces no toast at all rather than
                            // an empty one.
                            if (!isDetached && message.isNotBlank()) {
                                activity?.showToast(message, false)
                            }
                        }
                        is MessageEffect.RequestContactUnknownError -> {
                            // Covers failures that carry no message of their own, so a fixed text
                            // is shown.
                            requireContext().showToast(
                                "\u627f\u8a8d\u4f9d\u983c\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f",
                                false
                            )
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Reports each finish effect to the parent through the fragment result API. Only
            // FinishEffect.SUCCESS maps to true; any other value maps to false.
            viewModel.finishEffects
                .onEach { effect ->
                    val success = effect == FinishEffect.SUCCESS
                    // Listeners registered for REQUEST_CONTACT_SUGGEST read the Boolean stored
                    // under FTUX_STEP_SUCCESS.
                    setFragmentResult(
                        REQUEST_CONTACT_SUGGEST,
                        bundleOf(FTUX_STEP_SUCCESS to success)
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Skipped when the fragment is restored from saved state, so the initial load is not
        // repeated after a configuration change or process recreation.
        if (savedInstanceState == null) viewModel.onCreated()

        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView leaves the window, which matches the lifetime of the collectors
            // above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // uiState is collected with lifecycle awareness, so the composition follows it only
            // while the view is at least STARTED. Every tracking call below casts trackingService
            // to TDTrackingService and throws ClassCastException if another implementation is
            // injected. Each event is sent with value 0 and a fresh parameter map.
            setContent {
                // Next logs the tap, switches the view to INVITE, then logs the list view with
                // suggest_user_count set to the inviteItems size (3 items give 3). Invite logs the
                // tap, opens the confirm dialog for that user and logs its display, both with
                // selected_account_id. Cancelling either dialog logs the cancel type and closes
                // the dialog. Complete logs request_user_count from contactSendCount and opens the
                // finish dialog. Confirming a send or a finish is left to the view model.
                FtuxContactSuggestContainer(
                    uiState = viewModel.uiState.collectAsStateWithLifecycle(),
                    onClickNextButton = {
                        val model = viewModel
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_top_tap_next_button",
                            0L,
                            LinkedHashMap<String, Any>()
                        )
                        model.saveUiState(
                            model.savedUiState.copy(viewState = FtuxContactSuggestUiState.ViewState.INVITE)
                        )
                        val suggestUserCount = model.savedUiState.inviteItems.size
                        val params = LinkedHashMap<String, Any>()
                        params["suggest_user_count"] = suggestUserCount
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_show_view",
                            0L,
                            params
                        )
                    },
                    onClickInviteButton = { user: FtuxContactSuggestUiState.InviteItem ->
                        val model = viewModel
                        val accountId = user.accountId
                        val tapParams = LinkedHashMap<String, Any>()
                        tapParams["selected_account_id"] = accountId
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_tap_request_contact_button",
                            0L,
                            tapParams
                        )
                        model.saveUiState(
                            model.savedUiState.copy(
                                inviteDialogState = FtuxContactSuggestUiState.InviteDialogState.Opened(user)
                            )
                        )
                        val showParams = LinkedHashMap<String, Any>()
                        showParams["selected_account_id"] = accountId
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_show_request_contact_confirm_dialog",
                            0L,
                            showParams
                        )
                    },
                    onClickConfirmSendInviteButton = { user: FtuxContactSuggestUiState.InviteItem ->
                        viewModel.onClickSendInvite(user)
                    },
                    onClickCancelSendInviteButton = { user: FtuxContactSuggestUiState.InviteItem, cancelType: DialogCancelType ->
                        val model = viewModel
                        val params = LinkedHashMap<String, Any>()
                        params["selected_account_id"] = user.accountId
                        params["type"] = cancelType
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_tap_request_contact_confirm_dialog_no_action",
                            0L,
                            params
                        )
                        model.saveUiState(
                            model.savedUiState.copy(
                                inviteDialogState = FtuxContactSuggestUiState.InviteDialogState.Closed
                            )
                        )
                    },
                    onFailureInviteCancel = { user: FtuxContactSuggestUiState.InviteItem ->
                        val model = viewModel
                        val remainingItems = model.savedUiState.inviteItems.filter { it.accountId != user.accountId }
                        if (remainingItems.isNotEmpty()) {
                            // Suggestions remain after the failed user is removed, so only the
                            // failure dialog closes. For example, with items A and B and a failure
                            // on A, only B stays on screen. The filter drops every item with that
                            // accountId.
                            model.saveUiState(
                                model.savedUiState.copy(
                                    inviteItems = remainingItems,
                                    failureInviteDialogState = FtuxContactSuggestUiState.FailureInviteDialogState.Closed
                                )
                            )
                        } else {
                            // The failed user was the last item, so the screen switches to EMPTY
                            // with an empty list and the empty view is logged.
                            model.saveUiState(
                                model.savedUiState.copy(
                                    viewState = FtuxContactSuggestUiState.ViewState.EMPTY,
                                    inviteItems = remainingItems,
                                    failureInviteDialogState = FtuxContactSuggestUiState.FailureInviteDialogState.Closed
                                )
                            )
                            (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_suggest_empty_show_view",
                                0L,
                                LinkedHashMap<String, Any>()
                            )
                        }
                    },
                    onClickCompleteButton = {
                        val model = viewModel
                        val tracker = model.ftuxContactSuggestTracker
                        val requestUserCount = model.contactSendCount
                        val tapParams = LinkedHashMap<String, Any>()
                        tapParams["request_user_count"] = requestUserCount
                        (tracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_tap_complete_button",
                            0L,
                            tapParams
                        )
                        model.saveUiState(
                            model.savedUiState.copy(
                                finishDialogState = FtuxContactSuggestUiState.FinishDialogState.OPENED
                            )
                        )
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_show_complete_confirm_dialog",
                            0L,
                            LinkedHashMap<String, Any>()
                        )
                    },
                    onClickConfirmFinishButton = {
                        viewModel.onClickFinish()
                    },
                    onClickCancelFinishButton = { cancelType: DialogCancelType ->
                        val model = viewModel
                        val params = LinkedHashMap<String, Any>()
                        params["type"] = cancelType
                        (model.ftuxContactSuggestTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_suggest_list_tap_complete_confirm_dialog_no_action",
                            0L,
                            params
                        )
                        model.saveUiState(
                            model.savedUiState.copy(
                                finishDialogState = FtuxContactSuggestUiState.FinishDialogState.CLOSED
                            )
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The fragment result key the parent must listen on to learn how this step ended.
         */
        const val REQUEST_CONTACT_SUGGEST = "REQUEST_CONTACT_SUGGEST"
        /**
         * The bundle key of the Boolean success flag inside that result.
         */
        const val FTUX_STEP_SUCCESS = "FTUX_STEP_SUCCESS"
    }
}
