/*
 * Asks the view model for chats after the adapter's last message, replaces the adapter's messages
 * with the result and notifies the list of rows added at the end. Failures are logged rather than
 * thrown.
 */
package com.pelnorel.android.shard.activity

/**
 * Loads the messages newer than the last one shown in the timeline.
 */
internal class TimelineNewerMessagesLoader(
    private val activity: TimelineActivity
) {
    suspend fun run() {
        try {
            with(activity) {
                // The last index of messageMap is used as the newest message. If the map is empty,
                // the index is -1.
                val lastMessage = timelineAdapter.getChatAt(timelineAdapter.messageMap.size - 1)
                val chatList = viewModel.loadNew(lastMessage)
                // When nothing new comes back, isLoadingBottom is not reset and the list is not
                // notified.
                if (chatList.isEmpty()) {
                    return
                }

                timelineAdapter.replaceMessages(chatList)
                val size = chatList.size
                timelineAdapter.isLoadingBottom = false

                if (size > 0) {
                    // Example: if itemCount is 30 after adding 5 chats, rows 25 to 29 are reported
                    // as inserted.
                    timelineAdapter.notifyItemRangeInserted(timelineAdapter.itemCount - size, size)
                }
            }

        } catch (th: Throwable) {
            activity.logger.logWithError(TimelineActivity.TAG, th, true)
        }
    }
}
