/*
 * Shows a bottom-sheet dialog that lists reaction types with Compose and returns the tapped
 * reaction to its caller as a fragment result. setupDialog builds the ComposeView only when the
 * dialog window has a window manager. It then sets that view as content, forces the sheet expanded
 * and registers a layout listener that expands it again if it collapses. Configuration changes
 * also expand it again. Each tap is tracked as an add, change or remove by comparing it with the
 * selected type in the view model state, then reported under RESULT_REQUEST_KEY before the dialog
 * closes.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.timeline.reaction.menu.all.compose.AllReactionMenuLayout
import com.pelnorel.android.feature.timeline.reaction.menu.all.compose.AllReactionMenuUiAction
import com.pelnorel.android.tracker.generated.ReactionMenuTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class AllReactionMenuDialog : Hilt_AllReactionMenuDialog() {
  companion object {
    /**
     * Callers listen on this key, which is the class simple name followed by "KEY_REQUEST".
     */
    val RESULT_REQUEST_KEY = AllReactionMenuDialog::class.java.simpleName + "KEY_REQUEST"
    private const val RESULT_EXTRA_REACTION_TYPE = "reaction_type"
    private const val RESULT_EXTRA_CHAT_ID = "chat_id"
    /**
     * Argument keys; CHAT_ID holds the same string as RESULT_EXTRA_CHAT_ID, so the chat id uses
     * one key name both in and out.
     */
    private const val ROOM_ID = "room_id"
    private const val CHAT_ID = "chat_id"
  }

  /**
   * Assigned only in setupDialog, and only when the window has a window manager; reading it
   * earlier throws.
   */
  internal lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
  private lateinit var composeView: ComposeView

  private val viewModel: AllReactionMenuViewModel by viewModels()

  @Inject
  lateinit var trackingService: TrackingService

  /**
   * Lazy, so the injected trackingService is read only on first tracking call.
   */
  private val reactionMenuTracker by lazy {
    ReactionMenuTracker(trackingService)
  }

  /**
   * Needs composeView to be attached already, since its parent is taken as the sheet container.
   */
  internal fun setBottomSheetHeight() {
    (composeView.parent as? View)?.run {
      BottomSheetBehavior.from(this).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        // Zero peek height together with the expanded state leaves no partly open resting
        // position.
        this.peekHeight = 0

        addBottomSheetCallback(
          object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
              // Settling follows any drag release, so letting go of a drag closes the dialog.
              if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
              }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
          }
        )
      }
      // Clears the container background so only the Compose content is drawn.
      background = null
      viewModel.initializeReactionType()
    }
  }

  // Sends a reaction menu event with the message id, its author and the given reaction type.
  private fun trackReactionMenuAction(action: String, reactionType: String) {
    val tracker = reactionMenuTracker
    // getLong yields 0 when the room id argument is missing.
    val roomId = requireArguments().getLong(ROOM_ID)
    val chatId = requireArguments().getString(CHAT_ID) ?: ""
    val params = linkedMapOf<String, Any>(
      "message_id" to chatId,
      "message_author_id" to viewModel.chat.accountId,
      "reaction_type" to reactionType
    )
    tracker.trackingService.trackEventWithValue(action, roomId, params)
  }

  /**
   * Runs on back press or outside touch; closing after a selection goes through
   * dismissAllowingStateLoss instead.
   */
  override fun onCancel(dialog: DialogInterface) {
    trackReactionMenuAction(
      "timeline_message_action_reaction_select_all_close_view",
      viewModel.state.value.selectedReactionType?.type ?: ""
    )
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    if (dialog?.window?.windowManager != null) {
      setBottomSheetHeight()
    }
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    super.setupDialog(dialog, style)
    if (dialog.window?.windowManager != null) {
      composeView = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          PelnorelTheme {
            AllReactionMenuLayout(viewModel.state.collectAsStateWithLifecycle(), { uiAction ->
              when (uiAction) {
                is AllReactionMenuUiAction.OnClickReaction -> {
                  // No selection means add; another type string means change; the same type means
                  // remove, e.g. selected "like" and tapped "like" is a remove.
                  val selectedReactionType = viewModel.state.value.selectedReactionType
                  val reactionType = uiAction.reactionType
                  if (selectedReactionType == null) {
                    trackReactionMenuAction(
                      "timeline_message_action_reaction_select_all_add_reaction",
                      reactionType.type
                    )
                  } else if (viewModel.state.value.selectedReactionType?.type != reactionType.type) {
                    trackReactionMenuAction(
                      "timeline_message_action_reaction_select_all_change_reaction",
                      reactionType.type
                    )
                  } else {
                    trackReactionMenuAction(
                      "timeline_message_action_reaction_select_all_remove_reaction",
                      reactionType.type
                    )
                  }

                  val result = Bundle().apply {
                    putString(RESULT_EXTRA_CHAT_ID, requireArguments().getString(CHAT_ID))
                    // The receiver has to decode this with ReactionType.serializer() to read the
                    // chosen type.
                    putString(RESULT_EXTRA_REACTION_TYPE, Json.encodeToString(ReactionType.serializer(), reactionType))
                  }
                  setFragmentResult(RESULT_REQUEST_KEY, result)

                  // Allowing state loss lets the dialog close even if the host state is already
                  // saved.
                  dismissAllowingStateLoss()
                }
                else -> {}
              }
            })
          }
        }
      }
      dialog.setContentView(composeView)

      setBottomSheetHeight()

      val parentView = composeView.parent as? View
      // Re-applies the sheet height when the sheet falls back to its peeking state.
      listener = ViewTreeObserver.OnGlobalLayoutListener {
        // parentView is captured once, so the check always uses the container found right after
        // setContentView.
        if (parentView != null && BottomSheetBehavior.from(parentView).state == BottomSheetBehavior.STATE_COLLAPSED) {
          setBottomSheetHeight()
        }
      }
      parentView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    // Runs whether or not the view was built, reporting the current account's existing reaction on
    // this chat, or an empty string when it has none.
    val currentReactionType = viewModel.chat.findReactionByAccount(
      viewModel.multiAccountUseCase.getCurrentAccountId()
    )
    trackReactionMenuAction(
      "timeline_message_action_reaction_select_all_show_view",
      currentReactionType?.type ?: ""
    )
  }
}
