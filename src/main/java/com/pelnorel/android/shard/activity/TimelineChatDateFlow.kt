/*
 * Wraps a chat flow so each collect call subscribes upstream and pipes every chat through
 * TimelineChatDateCollector into the caller's collector.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the texts for the chats emitted upstream.
class TimelineChatDateFlow(
    private val upstream: Flow<Chat>,
    private val activity: TimelineActivity
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A fresh wrapper per collect call keeps separate collections independent.
        upstream.collect(
            TimelineChatDateCollector(
                collector,
                activity
            )
        )
    }
}
