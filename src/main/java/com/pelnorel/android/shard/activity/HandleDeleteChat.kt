/*
 * Writes deleted-chat replacements from an update event into the timeline adapter's message map,
 * refreshing the list once if any shown chat changed.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.event.UpdateEvent

internal suspend fun handleDeleteChat(activity: TimelineActivity, event: UpdateEvent) {
    val messages = activity.viewModel.onDeleteChat(event) ?: return
    val adapter = activity.timelineAdapter
    if (messages.isEmpty()) {
        return
    }
    val map = adapter.messageMap
    var modified = false
    for (chat in messages) {
        if (chat == Chat.EMPTY) {
            continue
        }
        val key = chat.messageId
        // Chats not currently in the adapter are ignored, so a deletion never adds rows.
        if (adapter.indexOfChat(key) == -1) {
            continue
        }
        map[key] = chat
        modified = true
    }
    if (modified) {
        adapter.messageIds = map.keys.toTypedArray()
        adapter.notifyDataSetChanged()
    }
}
