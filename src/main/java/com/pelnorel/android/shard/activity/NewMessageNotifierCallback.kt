/*
 * When the new-message snackbar is dismissed for any reason, fades in the scroll button unless the
 * layout manager already shows the timeline's last item.
 */
package com.pelnorel.android.shard.activity

import com.google.android.material.snackbar.Snackbar

class NewMessageNotifierCallback(
    val activity: TimelineActivity
): Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        val timelineActivity = activity
        val lm = timelineActivity.timelineLayoutManager

        if (lm.findLastVisibleItemPosition() != lm.lastItemPosition) {
            timelineActivity.fadeInScrollButton()
        }
    }
}
