/*
 * Forwards a Chat downstream whenever its talkTime differs from 0L, so negative values also pass
 * and only a talkTime of zero is dropped.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.FlowCollector

public class TimelineTimedChatCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Chat>
): FlowCollector<Chat> {
   override suspend fun emit(value: Chat) {
      if(value .talkTime != 0L) {
         `$downstream`.emit(value)
      }
   }
}
