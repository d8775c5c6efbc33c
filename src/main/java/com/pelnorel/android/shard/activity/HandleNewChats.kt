/*
 * Merges newly arrived chats into the timeline once the activity's finished flag is set. With a
 * blank since-chat id, the adapter's messages are replaced and the view either follows to the
 * bottom or shows a notifier. Otherwise a notifier is shown with the last new key.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

@Suppress("LongMethod", "ComplexMethod")
internal suspend fun handleNewChats(activity: TimelineActivity, event: UpdateEvent) {
    val currentMessages = activity.timelineAdapter.messageIds.toList()
    val messages = activity.viewModel.onNewChat(event, currentMessages) ?: return
    if (!activity.finishedFlag) return
    if (activity.viewModel.isSinceChatIdBlank) {
        // An unread marker of zero means none is set yet, so it starts just after the last read
        // sequence.
        if (activity.timelineAdapter.unreadSeq == 0L) {
            activity.timelineAdapter.unreadSeq = activity.timelineAdapter.lastReadSeq + 1
            activity.timelineAdapter.notifyDataSetChanged()
        }
        activity.timelineAdapter.replaceMessages(messages)
        activity.timelineAdapter.notifyDataSetChanged()
        val oldSize = activity.timelineAdapter.oldSize
        val newSize = activity.timelineAdapter.newSize
        val count = activity.timelineLayoutManager.itemCount
        val first = activity.timelineLayoutManager.findFirstVisibleItemPosition()
        // Example: count 50, first visible 46 and sizes 10 to 12 give pos 2; 50 - 46 - 2 = 2, so
        // the list follows to the bottom.
        val pos = if (newSize - oldSize < 0) 0 else newSize - oldSize
        if (count - first - pos <= 2) {
            activity.timelineScrollListener.scrolling = true
            activity.binding.recyclerView.scrollToPosition(activity.timelineLayoutManager.lastItemPosition)
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    val lastMessage = messages.lastEntry()
                    val messageId =
                        lastMessage?.value?.messageId?.toLong(10)
                    activity.launchActivityWhenStarted {
                        activity.updateReadPosition(messageId)
                    }
                }
            }
            // Zero delay still defers the read-position update until after the current handler
            // message.
            activity.handler.postDelayed(runnable, 0)
        } else {
            activity.showNewMessageNotifier("", false)
        }
    } else {
        activity.showNewMessageNotifier(messages.lastKey(), true)
    }
}
