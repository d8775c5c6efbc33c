/*
 * Forwards a Chat downstream only when its isRealChat() returns true; any other Chat is dropped
 * without emitting anything.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.FlowCollector

public class TimelineRealChatCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Chat>
): FlowCollector<Chat> {
   override suspend fun emit(value: Chat) {
      if(value .isRealChat()) {
         `$downstream`.emit(value)
      }
   }
}
