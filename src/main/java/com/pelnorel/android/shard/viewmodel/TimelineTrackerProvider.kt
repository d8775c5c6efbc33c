/*
 * Builds a new TimelineTracker on the timeline view model's tracking service each time it is
 * called.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.tracker.generated.TimelineTracker

class TimelineTrackerProvider(
    private val viewModel: TimelineViewModel,
) : () -> TimelineTracker {
    override fun invoke(): TimelineTracker = TimelineTracker(viewModel.trackingService)
}
