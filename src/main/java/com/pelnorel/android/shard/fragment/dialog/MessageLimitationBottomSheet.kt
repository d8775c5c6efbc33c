/*
 * Bottom sheet about the message limitation that opens fully expanded and picks its old or new
 * content by whether contact limitation is enabled. Its hide button is shown only when a
 * limitation is loaded. When tapped, it updates the header limit through MessageLimitationUseCase
 * and then posts true under REQUEST_KEY and RESULT_KEY before closing.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.contact.limitation.IsContactLimitationEnabledUseCase
import com.pelnorel.android.domain.usecase.MessageLimitationUseCase
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.FragmentMessageLimitationBottomsheetBinding
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageLimitationBottomSheet : Hilt_MessageLimitationBottomSheet() {

    companion object {
        /**
         * Callers listen on REQUEST_KEY; RESULT_KEY carries true only after the header limit
         * update has finished.
         */
        val REQUEST_KEY: String = "MessageLimitationBottomSheet" + "KEY_REQUEST"
        val RESULT_KEY: String = "MessageLimitationBottomSheet" + "KEY_RESULT"
    }

    internal lateinit var binding: FragmentMessageLimitationBottomsheetBinding

    @Inject
    internal lateinit var messageLimitationUseCase: MessageLimitationUseCase

    @Inject
    internal lateinit var browserLauncher: BrowserLauncher

    @Inject
    internal lateinit var messageLimitTracker: MessageLimitTracker

    @Inject
    internal lateinit var isContactLimitationEnabledUseCase: IsContactLimitationEnabledUseCase

    override fun getTheme(): Int {
        return R.style.LimitationInfoBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Setting the state on show makes the sheet open fully expanded instead of stopping at
            // its collapsed height.
            setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_message_limitation_bottomsheet,
            null,
            false
        )

        // The check runs in a coroutine, and each branch sets both groups, so exactly one of the
        // new and old groups ends up visible.
        lifecycleScope.launch {
            if (isContactLimitationEnabledUseCase()) {
                binding.limitationGroupNew.visibility = View.VISIBLE
                binding.limitationGroupOld.visibility = View.GONE
            } else {
                binding.limitationGroupNew.visibility = View.GONE
                binding.limitationGroupOld.visibility = View.VISIBLE
            }
        }

        binding.openDetailButton.setOnClickListener {
            // Only tracks the tap and closes; no fragment result is posted for this button.
            messageLimitTracker.tapLimitationInfo()
            dismiss()
        }

        binding.hideForCertainPeriod.setOnClickListener {
            // The update runs first and the result is posted only after it returns, so if the
            // update throws, no result is sent and the sheet stays open.
            lifecycleScope.launch {
                messageLimitationUseCase.updateMessageLimitationHeaderLimit()
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_KEY to true)
                )
                dialog?.dismiss()
            }
        }

        launchDialogWhenStarted {
            // With no limitation, the text and button are left untouched; otherwise, a
            // daysWithoutNotification of 7, for example, is formatted into the reminder string and
            // the hide button appears.
            messageLimitationUseCase.getLimitation()?.let {
                binding.hideLimitationInfoText.text = getString(
                    R.string.message_limitation_button_reminder,
                    it.daysWithoutNotification
                )
                binding.hideForCertainPeriod.visibility = View.VISIBLE
            }
        }

        return binding.root
    }
}
