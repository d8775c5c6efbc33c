/*
 * Keeps only upstream Chat values whose talkTime is not 0L by collecting upstream through a
 * TimelineTimedChatCollector around the given collector.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineTimedChatFlow (
   @JvmField
   val upstream: Flow<Chat>
): Flow<Chat> {
   override suspend fun collect(collector: FlowCollector<Chat>) {
      upstream.collect(TimelineTimedChatCollector(collector))
   }
}
