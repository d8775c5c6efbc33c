/*
 * Forwards a Chat downstream only when it equals Chat.OTHER_CHAT; any other Chat is dropped, so
 * every forwarded value equals that constant.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.FlowCollector

public class TimelineOtherChatCollector public constructor(
   @JvmField
   public val `$downstream`: FlowCollector<Chat>
): FlowCollector<Chat> {
   override suspend fun emit(value: Chat) {
      if(value == Chat.OTHER_CHAT) {
         `$downstream`.emit(value)
      }
   }
}
