/*
 * Narrows upstream Chat values to those whose isRealChat() is true by collecting upstream through
 * a TimelineRealChatCollector around the caller's collector.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TimelineRealChatFlow (
   @JvmField
   val upstream: Flow<Chat>
): Flow<Chat> {
   override suspend fun collect(collector: FlowCollector<Chat>) {
      upstream.collect(TimelineRealChatCollector(collector))
   }
}
