package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

public class TimelineIdlePositionCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Int>,
   @JvmField
   public val activity: TimelineActivity
): FlowCollector<Int> {
   /**
    * The position is read when each value arrives, so it reflects the layout at that moment.
    */
   override suspend fun emit(value: Int) {
      // The incoming value only triggers the lookup; the current position is emitted instead.
      `$downstream`.emit(activity.timelineLayoutManager.findFirstVisibleItemPosition())
   }
}
