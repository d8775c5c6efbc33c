/*
 * Hides sendButton with GONE when invoked, until TimelineShowScrollButton makes it visible again.
 */
package com.pelnorel.android.shard.activity

import android.view.View

internal class TimelineHideScrollButton(
    private val activity: TimelineActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.sendButton.visibility = View.GONE
    }
}
