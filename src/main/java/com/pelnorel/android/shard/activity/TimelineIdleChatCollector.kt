package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.FlowCollector

// Maps each adapter position to the chat shown there.
class TimelineIdleChatCollector(
    private val collector: FlowCollector<Chat>,
    private val activity: TimelineActivity
) : FlowCollector<Int> {

    /**
     * Each upstream Int is read as an adapter position when it arrives.
     */
    override suspend fun emit(value: Int) {
        collector.emit(activity.timelineAdapter.getChatAt(value))
    }
}
