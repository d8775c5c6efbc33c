/*
 * Sets the shared dateTextVisible flag to true and makes firstLabel visible. TimelineHideDateText
 * hides the label without clearing that flag.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

internal class TimelineShowDateText(
    private val dateTextVisible: AtomicBoolean,
    private val activity: TimelineActivity
) : () -> Unit {
    override fun invoke() {
        dateTextVisible.set(true)
        activity.binding.firstLabel.visibility = View.VISIBLE
    }
}
