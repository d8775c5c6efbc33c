/*
 * Passes on only upstream values equal to RecyclerView.SCROLL_STATE_IDLE, so the collector gets
 * one emission each time upstream reports idle.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineReadPositionTriggerFlow (
   @JvmField
   val upstream: Flow<Int>
): Flow<Int> {
   override suspend fun collect(collector: FlowCollector<Int>) {
      upstream.collect(TimelineReadPositionTriggerCollector(collector))
   }
}
