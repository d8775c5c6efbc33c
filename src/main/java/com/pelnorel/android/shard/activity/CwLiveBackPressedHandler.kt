/*
 * Back-press callback that finishes CwLiveActivity when isLeaving() is true and otherwise shows
 * the leave dialog; the callback argument is unused.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.OnBackPressedCallback

class CwLiveBackPressedHandler(
    private val activity: CwLiveActivity,
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.isLeaving()) {
            activity.finish()
        } else {
            activity.showLeaveDialog()
        }
    }
}
