/*
 * Shows the message actions as a list in a bottom sheet. onCreateView reads the message id and
 * index from the arguments, loads the actions from the view model in a coroutine, and passes the
 * same list to both the adapter and the click listener. onStart lowers the sheet's starting height
 * in landscape. The companion object holds request and result key strings, each built with
 * ComposeHelpers.concatTwo from the dialog name and a suffix.
 */
package com.pelnorel.android.feature.timeline.messageaction

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch
import timeline.messageaction.MessageActionClickListener
import app.params.ComposeHelpers

@AndroidEntryPoint
class MessageActionDialog : Hilt_MessageActionDialog() {
  private val viewModel: MessageActionViewModel by viewModels(ownerProducer = { this })

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val messageId = requireArguments().getString("MESSAGE_ID") ?: ""
    // getLong returns 0 when the argument is missing.
    val messageIndex = requireArguments().getLong("MESSAGE_INDEX")

    val binding: DialogMessageBottomSheetBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_message_bottom_sheet, null, false)

    // The list is filled only after getActions returns, so the view returned below starts out
    // empty. The coroutine is tied to the view lifecycle and stops if the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      val actions = viewModel.getActions()
      with(binding.bottomSheetListView) {
        adapter =
            MessageActionAdapter(
                requireContext(),
                actions,
            )
        divider = null
        // Lets the list's scrolling work together with the bottom sheet's drag handling.
        isNestedScrollingEnabled = true
        onItemClickListener =
            MessageActionClickListener(
                actions,
                this@MessageActionDialog,
                messageId,
                messageIndex,
            )
      }
    }
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    val view = getView()
    // The parent exists only after the dialog has put the content into its sheet container.
    // BottomSheetBehavior.from throws if that container has no bottom sheet behavior.
    if (view != null && view.parent != null) {
      val displayMetrics = Resources.getSystem().displayMetrics
      val screenWidthPx = displayMetrics.widthPixels
      val screenHeightPx = displayMetrics.heightPixels
      // In landscape, show only half of the screen height at first
      if (screenWidthPx > screenHeightPx) {
        val behavior = BottomSheetBehavior.from(view.parent as View)
        // On a 2400 by 1080 pixel display this sets a peek height of 540 pixels. The metrics
        // describe the whole display, not the app window.
        behavior.peekHeight = screenHeightPx / 2
      }
    }
  }

  companion object {
    val requestKey = ComposeHelpers.concatTwo("MessageActionDialog", "KEY_REQUEST")
    val resultActionKey = ComposeHelpers.concatTwo("MessageActionDialog", "KEY_RESULT_ACTION")
    val resultMessageIdKey = ComposeHelpers.concatTwo("MessageActionDialog", "KEY_RESULT_MESSAGE_ID")
    val resultMessageIndexKey = ComposeHelpers.concatTwo("MessageActionDialog", "KEY_RESULT_MESSAGE_INDEX")
  }
}
