/*
 * Filters upstream Chat values down to those equal to Chat.OTHER_CHAT by wrapping each caller's
 * collector in a TimelineOtherChatCollector.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineOtherChatFlow (
   @JvmField
   val upstream: Flow<Chat>
): Flow<Chat> {
   override suspend fun collect(collector: FlowCollector<Chat>) {
      upstream.collect(TimelineOtherChatCollector(collector))
   }
}
