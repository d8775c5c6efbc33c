package com.pelnorel.android.shard.activity

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

public class TimelineReadPositionTriggerCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Int>
): FlowCollector<Int> {
   override suspend fun emit(value: Int) {
      // Only SCROLL_STATE_IDLE passes, so downstream only ever receives the value 0.
      if(value == RecyclerView.SCROLL_STATE_IDLE) {
         `$downstream`.emit(value)
      }
   }
}
