/*
 * Writes edited chats from an update event into the timeline adapter's message map, keyed by
 * message id, and refreshes the list once if anything changed.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.event.UpdateEvent

internal suspend fun handleEditChat(activity: TimelineActivity, event: UpdateEvent) {
    val messages = activity.viewModel.onEditChat(event) ?: return
    val adapter = activity.timelineAdapter
    val temp = adapter.messageMap
    var modified = false
    for (entry in messages) {
        val key = entry.key
        // Only ids already shown are updated, and Chat.EMPTY values are skipped too.
        if (adapter.indexOfChat(key) == -1) {
            continue
        }
        val value = entry.value
        if (value == Chat.EMPTY) {
            continue
        }
        temp[key] = value
        modified = true
    }
    if (modified) {
        adapter.messageIds = temp.keys.toTypedArray()
        adapter.notifyDataSetChanged()
    }
}
