/*
 * Reacts to keyboard visibility events. When the soft keyboard opens, it scrolls the timeline to
 * position 0 and hides the input view's keyboard view.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.view.TimelineInputView
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier

internal class TimelineKeyboardOpenedListener(
    private val activity: TimelineActivity,
    private val inputView: TimelineInputView
) : (KeyboardVisibilityEventNotifier.Event) -> Unit {
    override fun invoke(event: KeyboardVisibilityEventNotifier.Event) {
        // Every other event is ignored.
        if (event == KeyboardVisibilityEventNotifier.Event.Opened) {
            activity.scrollToPosition(0)
            inputView.hideKeyboardView()
        }
    }
}
