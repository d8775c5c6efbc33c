/*
 * Relays upstream values only when they equal RecyclerView.SCROLL_STATE_IDLE, and drops every
 * other scroll state before it reaches the collector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineIdleStateFlow (
   @JvmField
   val upstream: Flow<Int>
): Flow<Int> {
   override suspend fun collect(collector: FlowCollector<Int>) {
      upstream.collect(TimelineIdleStateCollector(collector))
   }
}
