package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of layout manager positions, one per upstream emission.
class TimelineScrollPositionFlow(
    private val upstream: Flow<Int>,
    private val activity: TimelineActivity
) : Flow<Int> {

    /**
     * One position per upstream emission, so upstream pacing sets how often
     * findFirstVisibleItemPosition() is sampled.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            TimelineScrollPositionCollector(
                collector,
                activity
            )
        )
    }
}
