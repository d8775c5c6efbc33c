/*
 * Handles back presses on the room edit screen: while the view model reports unsaved edits it
 * shows the discard confirmation dialog under a fixed tag, otherwise it finishes the activity.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.OnBackPressedCallback
import com.pelnorel.android.shard.util.FragmentUtils

internal class RoomInfoEditBackPressedCallback(private val activity: RoomInfoEditActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.viewModel.isEdited.value) {
            FragmentUtils.showIfAbsent(activity.supportFragmentManager, "DiscardConfirmDialog", RoomInfoEditDiscardChangeDialogShower)
        } else {
            activity.finish()
        }
    }
}
