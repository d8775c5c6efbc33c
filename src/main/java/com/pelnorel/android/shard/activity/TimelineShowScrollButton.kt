/*
 * Makes sendButton visible again when invoked, which reverses TimelineHideScrollButton.
 */
package com.pelnorel.android.shard.activity

import android.view.View

internal class TimelineShowScrollButton(
    private val activity: TimelineActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.sendButton.visibility = View.VISIBLE
    }
}
