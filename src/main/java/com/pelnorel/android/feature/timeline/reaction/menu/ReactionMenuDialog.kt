/*
 * Shows a reaction picker as a bottom sheet whose body is a Compose view fed by
 * ReactionMenuViewModel state, and hands the user's choice back to the caller through fragment
 * results. Picking a reaction returns the chat id with the JSON-encoded reaction under
 * REQUEST_KEY. Tapping "show all" sends a tracking event and returns only the chat id under
 * ALL_REACTION_MENU_REQUEST_KEY. Both paths then close the sheet. setupDialog builds the view and
 * must run before setBottomSheetHeight, which configures the sheet again after each configuration
 * change.
 */
package com.pelnorel.android.feature.timeline.reaction.menu

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.callbacks.LayoutListener
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.timeline.reaction.menu.compose.ReactionMenuUiAction
import com.pelnorel.android.feature.timeline.reaction.menu.compose.ReactionMenuView
import com.pelnorel.android.tracker.generated.ReactionMenuTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.json.Json

@AndroidEntryPoint
internal class ReactionMenuDialog : Hilt_ReactionMenuDialog() {

    private val viewModel: ReactionMenuViewModel by viewModels()

    @Inject
    lateinit var trackingService: TrackingService
    /**
     * Lazy, so the tracker is first built on a "show all" tap, after injection has set
     * trackingService.
     */
    private val reactionMenuTracker by lazy {
        ReactionMenuTracker(trackingService = trackingService)
    }

    internal lateinit var listener: LayoutListener
    private lateinit var composeView: ComposeView

    companion object {
        /**
         * Callers register fragment result listeners with these exact keys to receive the two
         * kinds of result.
         */
        val REQUEST_KEY = "ReactionMenuDialog" + "KEY_REQUEST"
        val ALL_REACTION_MENU_REQUEST_KEY = "ReactionMenuDialog" + "KEY_ALL_REACTION_MENU_REQUEST"
    }

    /**
     * Needs composeView to be assigned, so it is only called behind the same window checks used in
     * setupDialog. If the view's parent is not a View, nothing is configured and the view model is
     * not initialized.
     */
    internal fun setBottomSheetHeight() {
        (composeView.parent as? View)?.let { parent ->
            BottomSheetBehavior.from(parent).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With fit-to-contents off, the expanded state uses the sheet's full available
                // height rather than the content's height.
                isFitToContents = false
                addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when(newState) {
                            BottomSheetBehavior.STATE_HIDDEN,
                            BottomSheetBehavior.STATE_SETTLING -> dismiss()
                            else -> {}
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
            // Clears the container's own background so only the composed content is drawn.
            parent.background = null

            // Only a landscape window in multi-window mode counts as full screen.
            val isFullScreen = requireActivity().let {
                val isPortrait = it.resources.configuration.orientation == ORIENTATION_PORTRAIT
                val isMultiWindowMode = it.isInMultiWindowMode

                // Examples: portrait in split screen gives false, landscape full window gives
                // false, landscape in split screen gives true.
                when {
                    isPortrait && isMultiWindowMode -> false
                    isPortrait -> false
                    isMultiWindowMode -> true
                    else -> false
                }
            }
            // Recomputed on every call, so the view model sees the new value after each
            // configuration change.
            viewModel.initializeReactionType(isFullScreen)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Same guard as setupDialog, which is the only place composeView is assigned.
        if (dialog?.window != null && dialog?.window?.windowManager != null) {
            setBottomSheetHeight()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Without a window and window manager, neither composeView nor listener is assigned.
        if (dialog.window != null && dialog.window?.windowManager != null) {
            composeView = ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PelnorelTheme {
                        ReactionMenuView(
                            state = viewModel.uiState.collectAsStateWithLifecycle(),
                            onAction = { action ->
                                when(action) {
                                    is ReactionMenuUiAction.OnClickReaction -> {
                                        // Encoded with the ReactionType serializer so the receiver
                                        // can decode it back with the same serializer.
                                        val reactionType = Json.encodeToString(
                                            ReactionType.serializer(),
                                            action.reactionType
                                        )
                                        setFragmentResult(
                                            REQUEST_KEY,
                                            Bundle().apply {
                                                // Copied from the fragment arguments; the value is
                                                // null if the arguments lack "chat_id".
                                                putString("chat_id", requireArguments().getString("chat_id"))
                                                putString("reaction_type", reactionType)
                                            }
                                        )
                                        dismiss()
                                    }
                                    is ReactionMenuUiAction.OnClickShowAllReaction -> {
                                        val roomId = requireArguments().getLong("room_id")
                                        // Falls back to an empty string when "chat_id" is missing,
                                        // so the event and the result always have a string.
                                        val messageId = requireArguments().getString("chat_id").orEmpty()
                                        val tracker = reactionMenuTracker
                                        // Reads the chat id from the view model's saved state and
                                        // looks up its author. Uses Chat.EMPTY's account id when
                                        // the key is absent or no chat is found.
                                        val messageAuthorId = viewModel.savedStateHandle.get<String?>("chat_id")?.let { chatId ->
                                            val chat = viewModel.getChatByChatIdUseCase.getChat(chatId)
                                            chat?.accountId
                                        }?: Chat.EMPTY.accountId
                                        // Empty string when nothing is selected or the selected
                                        // reaction has no type.
                                        val reactionType = viewModel.uiState.value.selectedReactionType?.let { it.type?: "" }.orEmpty()
                                        tracker.trackingService.trackEventWithValue(
                                            "timeline_message_action_reaction_select_tap_all_see_button",
                                            roomId,
                                            linkedMapOf<String, Any>(
                                                "message_id" to messageId,
                                                "message_author_id" to messageAuthorId,
                                                "reaction_type" to reactionType,
                                            )
                                        )

                                        setFragmentResult(
                                            ALL_REACTION_MENU_REQUEST_KEY,
                                            Bundle().apply {
                                                putString("chat_id", messageId)
                                            }
                                        )
                                        dismiss()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            // setContentView creates the container that composeView.parent returns below, so the
            // height setup has to come after it.
            dialog.setContentView(composeView)
            setBottomSheetHeight()
            val parent = composeView.parent as? View
            listener = LayoutListener(
                3,
                parent,
                this
            )
            // A null parent leaves the listener created but never registered.
            parent?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }
}
