/*
 * A cold flow that turns upstream positions into chats by routing each one through
 * TimelineIdleChatCollector into the caller's collector.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the chats at the positions emitted upstream.
class TimelineIdleChatFlow(
    private val upstream: Flow<Int>,
    private val activity: TimelineActivity
) : Flow<Chat> {

    override suspend fun collect(collector: FlowCollector<Chat>) {
        // The adapter is read when each position arrives, so it reflects adapter contents at that
        // moment.
        upstream.collect(
            TimelineIdleChatCollector(
                collector,
                activity
            )
        )
    }
}
