/*
 * Asks the timeline adapter to redraw each listed chat it can find; an index of -1 is skipped.
 */
package com.pelnorel.android.shard.activity

internal fun TimelineActivity.removeChangedChats(chatIds: Set<String>) {
    chatIds.forEach {
        val index = timelineAdapter.indexOfChat(it)
        if (index != -1) {
            timelineAdapter.notifyItemChanged(index)
        }
    }
}
