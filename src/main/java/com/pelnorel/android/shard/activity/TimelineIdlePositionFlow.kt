/*
 * Makes each upstream emission trigger a lookup, so the collector receives the activity layout
 * manager's first visible item position instead of the upstream value.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineIdlePositionFlow (
   @JvmField
   val upstream: Flow<Int>,
   @JvmField
   val activity: TimelineActivity
): Flow<Int> {
   override suspend fun collect(collector: FlowCollector<Int>) {
      upstream.collect(TimelineIdlePositionCollector(collector, activity))
   }
}
