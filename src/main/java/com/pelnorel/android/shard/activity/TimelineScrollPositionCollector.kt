package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

// Ignores the upstream value and emits the layout manager's current position instead.
class TimelineScrollPositionCollector(
    private val collector: FlowCollector<Int>,
    private val activity: TimelineActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The upstream value only triggers the read; findFirstVisibleItemPosition() is sampled at
        // emission time.
        collector.emit(activity.timelineLayoutManager.findFirstVisibleItemPosition())
    }
}
