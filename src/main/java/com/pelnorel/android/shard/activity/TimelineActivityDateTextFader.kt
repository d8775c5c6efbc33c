/*
 * Reacts to RecyclerView scroll-state changes by animating the first label of the activity's
 * binding, and hands the shared dateTextFaded flag to the animation callbacks it builds.
 */
package com.pelnorel.android.shard.activity

import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.misc.FadeInAnimation
import com.pelnorel.android.shard.misc.FadeOutAnimation
import java.util.concurrent.atomic.AtomicBoolean

internal class TimelineActivityDateTextFader(
    private val activity: TimelineActivity,
    private val dateTextFaded: AtomicBoolean
) {

    suspend operator fun invoke(state: Int) {
        // This method only sets pendingFlag to true, on a drag; settling or idle states never
        // touch it, and it is never reset here.
        if (!activity.pendingFlag && state == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.pendingFlag = true
        }

        // Fade the date label in while the list scrolls and out again once it is idle.
        activity.binding.run {
            when (state) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    // Fade in only when the label has non-blank text and dateTextFaded reads
                    // false; the flag is passed on to the callback rather than set here.
                    if (!firstLabel.text.isBlank() && !dateTextFaded.get()) {
                        val fadeAnimation = FadeInAnimation(TimelineShowDateText(dateTextFaded, activity))
                        firstLabel.startAnimation(fadeAnimation)
                    }
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (!firstLabel.text.isBlank() && dateTextFaded.get()) {
                        // Idle with the flag true builds a fade-out from 400L and two callbacks,
                        // one holding the flag and one the activity.
                        val fadeAnimation = FadeOutAnimation(400L, TimelineMarkDateTextHidden(dateTextFaded), TimelineHideDateText(activity))
                        firstLabel.startAnimation(fadeAnimation)
                    }
                }
            }
        }
    }
}
