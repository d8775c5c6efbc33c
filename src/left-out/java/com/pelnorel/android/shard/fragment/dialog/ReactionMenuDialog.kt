/*
 * Shows a bottom sheet with a grid of reactions for one chat message and sends the chosen reaction
 * to the host activity's TimelineViewModel. onCreateDialog loads the Chat from the "chat_id"
 * argument. setupDialog inflates the layout and waits for the first layout pass before
 * setBottomSheetHeight sizes the grid and builds the adapter. onConfigurationChanged repeats the
 * inflate and setup when the configuration changes. A tap in the adapter goes to updateReaction,
 * which pushes the message id and reaction type into the shared channel.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnorel.android.shard.adapter.ReactionMenuAdapter
import com.pelnorel.android.shard.dao.ChatDao
import com.pelnorel.android.shard.databinding.DialogReactionMenuBinding
import com.pelnorel.android.shard.ext.getWindowRect
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.model.Chat
import com.pelnorel.android.shard.model.ReactionType
import com.pelnorel.android.shard.viewmodel.TimelineViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.sendBlocking

class ReactionMenuDialog : BottomSheetDialogFragment() {
    companion object

    lateinit var chat: Chat
    lateinit var binding: DialogReactionMenuBinding
    lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Resolved once, on first use; if no activity is attached at that moment, the cached value
     * stays null and every later send is skipped.
     */
    private val channel: SendChannel<Pair<String, ReactionType>>? by lazy {
        activity?.run {
            val viewModel = ViewModelProvider(this)
                .get(TimelineViewModel::class.java)
            viewModel.reactionChannel
        }
    }

    /**
     * Does nothing and returns null while the root is not yet inside a parent View, which is why
     * setupDialog defers it until after layout.
     */
    private fun setBottomSheetHeight() = (binding.root.parent as? View)?.let {
        with(BottomSheetBehavior.from(it)) {
            val numColumn = 3
            C(BottomSheetBehavior.STATE_EXPANDED)
            B(0)
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                // Settling and hidden both lead to this dialog's o(); every other state change is
                // ignored.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        this@ReactionMenuDialog.o()
                    }
                }

                override fun b(bottomSheet: View) = Unit
            }
            if (!W.contains(callback)) {
                W.add(callback)
            }
            it.background = null
            val isPortrait =
                requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // Three columns in portrait and six otherwise, while the title-width check below still
            // divides by three.
            val numColumnReal = if (isPortrait) {
                numColumn
            } else {
                6
            }
            with(GridLayoutManager(requireActivity(), numColumnReal)) {
                binding.recyclerView.layoutManager = this
            }
            val rect = requireActivity().windowManager.getWindowRect()
            val screenSizeH = rect.width()
            val screenSizeV = rect.height()
            val windowSizeH = Resources.getSystem().displayMetrics.widthPixels
            val windowSizeV = Resources.getSystem().displayMetrics.heightPixels

            // Share of the display taken by the window
            val ratio = if (screenSizeV != windowSizeV) {
                screenSizeV.toFloat() / windowSizeV.toFloat()
            } else {
                screenSizeH.toFloat() / windowSizeH.toFloat()
            }
            // Example: a window 800 px high on a 1600 px display gives a ratio of 0.5. That is not
            // below 1/3, so titles get width only in landscape, where 0.5 is below 2/3.
            val needTitleWidth = (ratio < 1f / numColumn) ||
                    (ratio < 2f / numColumn && !isPortrait)
            val currentReactionType = chat.myReactionType

            binding.recyclerView.adapter = ReactionMenuAdapter(
                requireActivity(),
                needTitleWidth,
                currentReactionType
            ) {
                updateReaction(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-inflated so the layout follows the new configuration, then the sheet and grid are set
        // up again on the new root.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reaction_menu, null, false)
        dialog?.let {
            val window = it.window ?: return
            window.windowManager ?: return
            it.setContentView(binding.root)
            setBottomSheetHeight()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reaction_menu, null, false)
        val window = dialog.window ?: return
        window.windowManager ?: return
        dialog.setContentView(binding.root)
        // Removes itself first so the setup runs only once, on the first layout pass.
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            setBottomSheetHeight()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // chat must be set here, before the layout listener from setupDialog reads
        // chat.myReactionType; requireArguments throws if the dialog has no arguments.
        val id = requireArguments().getString("chat_id")
        chat = ChatDao.getChatById(id)
        return super.onCreateDialog(savedInstanceState)
    }

    private fun updateReaction(reactionType: ReactionType) {
        val that = this
        launchDialogWhenStarted {
            // sendBlocking waits until the channel accepts the pair, then the 200 ms pause runs
            // before p() is called on this fragment, captured as that.
            channel?.sendBlocking(Pair(chat.messageId, reactionType))
            delay(200)
            that.p()
        }
    }
}
