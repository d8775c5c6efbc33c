/*
 * Hides firstLabel with GONE so it takes no layout space, and leaves every visibility flag
 * unchanged.
 */
package com.pelnorel.android.shard.activity

import android.view.View

internal class TimelineHideDateText(
    private val activity: TimelineActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.firstLabel.visibility = View.GONE
    }
}
