/*
 * A collector stage that turns chats into weekday-date strings for a downstream String collector,
 * one string per chat, in arrival order.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.domain.service.chat.ChatServiceImpl
import kotlinx.coroutines.flow.FlowCollector

// Maps each chat to the text produced by the chat service.
class TimelineChatDateCollector(
    private val collector: FlowCollector<String>,
    private val activity: TimelineActivity
) : FlowCollector<Chat> {

    override suspend fun emit(value: Chat) {
        // Requires chatService to be a ChatServiceImpl; any other implementation throws
        // ClassCastException here.
        val formattedTitle = (activity.chatService as ChatServiceImpl).formatDateWithWeekday(value)
        collector.emit(formattedTitle)
    }
}
