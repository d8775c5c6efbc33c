package com.pelnorel.android.shard.activity

import androidx.activity.OnBackPressedCallback
import com.pelnorel.android.shard.util.FragmentUtils

class TimelineActivityInitializeOnBackPressed1(private val activity: TimelineActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.run {
            when {
                // An open autocomplete or stamp panel takes the back press. It is closed, and the
                // bottom space reset to 0, without leaving.
                binding.timelineInputView.isAutocompleteShowing || binding.timelineInputView.isStampBoardExpanded -> {
                    updateBottomSpace(0)
                    binding.timelineInputView.closePanels()
                    binding.timelineInputView.clearFocus()
                }
                // Mode 2 is the edit mode set by the Edit action. Back asks before discarding
                // instead of finishing.
                binding.timelineInputView.currentMode == 2 ->
                    FragmentUtils.showIfAbsent(supportFragmentManager, "DiscardConfirmDialog", TimelineActivityOnBackPressedInEditMode1)
                else -> finish()
            }
        }
    }
}
