/*
 * Loads chats older than the first message in the adapter and adds them at the top of the
 * timeline. If the result is empty, it adds the missing chat and onboarding entries instead.
 * Otherwise it removes a message from the timeline, replaces the adapter's messages and notifies
 * only as many rows as the message map grew by. All errors are logged, not thrown.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat

internal class TimelineOlderMessagesLoader(
    private val activity: TimelineActivity
) {

    suspend fun run() {
        try {
            with(activity) {
                var lastMessage = timelineAdapter.getChatAt(0)
                // The first item can be the MY_CHAT entry, in which case the second item is used
                // as the reference for loading.
                if (lastMessage == Chat.MY_CHAT) {
                    lastMessage = timelineAdapter.getChatAt(1)
                }

                val chatList = viewModel.loadMore(lastMessage)
                if (chatList.isEmpty()) {
                    // If there is nothing older, isLoadingTop is not reset.
                    addChatIfMissing()
                    addOnboardingChat()
                    return
                }

                removeMessageFromTimeline()

                val oldLastSize = timelineAdapter.messageMap.size
                timelineAdapter.replaceMessages(chatList)
                // Example: if the map grows from 40 to 55 entries, 15 rows are reported as
                // inserted at position 0.
                val insertCount = timelineAdapter.messageMap.size - oldLastSize
                timelineAdapter.isLoadingTop = false

                if (insertCount > 0) {
                    timelineAdapter.notifyItemRangeInserted(0, insertCount)
                }
            }
        } catch (th: Throwable) {
            activity.logger.logWithError(TimelineActivity.TAG, th, true)
        }
    }
}
