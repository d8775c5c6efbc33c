/*
 * Decides what a back press does on the timeline screen and is invoked with the
 * OnBackPressedCallback. The checks run in order: an open mention or emoticon panel is closed
 * first, then input mode 2 leads to the discard confirmation, and only otherwise does the activity
 * finish.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.OnBackPressedCallback
import com.pelnorel.android.shard.util.notExists

class TimelineBackPressHandler(private val activity: TimelineActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.run {
            when {
                binding.inputView.isMentionShown || binding.inputView.isEmoticonShown -> {
                    updateBottomSpace(0)
                    binding.inputView.hideKeyboardView()
                    binding.inputView.clearFocus()
                }
                // Mode 2 is the value handleMessageActionState sets for Edit, so leaving an edit
                // goes through the DiscardConfirmDialog tag instead of closing the screen.
                binding.inputView.currentMode == 2 ->
                    supportFragmentManager.notExists("DiscardConfirmDialog", TimelineDiscardConfirmLauncher)
                else -> finish()
            }
        }
    }
}
