package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

public class TimelineIdleStateCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Int>
): FlowCollector<Int> {
   override suspend fun emit(value: Int) {
      // Only zero passes, so downstream only ever receives the value 0.
      if(value == 0) {
         `$downstream`.emit(value)
      }
   }
}
