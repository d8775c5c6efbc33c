package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier

/**
 * Hides the save button while the keyboard is reported open and shows it for any other keyboard
 * event.
 */
internal class RoomInfoEditKeyboardVisibilityListener(private val activity: RoomInfoEditActivity) : (KeyboardVisibilityEventNotifier.Event) -> Unit {
    override fun invoke(event: KeyboardVisibilityEventNotifier.Event) {
        activity.binding.saveButton.visibility = if (event == KeyboardVisibilityEventNotifier.Event.Opened) View.GONE else View.VISIBLE
    }
}
